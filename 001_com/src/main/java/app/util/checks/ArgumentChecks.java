/*
 * Static precondition helpers that throw the matching runtime exception when a check fails and
 * otherwise return at once; the null checks hand back the reference they were given.
 */
package app.util.checks;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Strings;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public final class ArgumentChecks {

    /**
     * The ints are boxed for Strings.lenientFormat only on failure, and each %s in the template
     * takes the next value, e.g. "index %s of %s" with 5 and 3 gives "index 5 of 3".
     */
    public static void checkArgumentWithInts(boolean expression, @NullableDecl String template, int p1, int p2) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, p1, p2));
        }
    }

    @NonNullDecl
    @CanIgnoreReturnValue
    public static <T> T requireNonNull(@NonNullDecl T reference) {
        return Objects.requireNonNull(reference);
    }

    @NonNullDecl
    @CanIgnoreReturnValue
    public static <T> T checkNotNull(@NonNullDecl T reference, @NullableDecl Object errorMessage) {
        if (reference == null) {
            // A null errorMessage becomes the text "null" through String.valueOf.
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    public static void checkState(boolean expression, @NullableDecl String errorMessageTemplate, @NullableDecl Object errorMessageArg) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, errorMessageArg));
        }
    }

}
