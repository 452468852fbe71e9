/*
 * Builds debug strings of the form ClassName{v1, v2}: addValue appends values to a singly linked
 * list, and toString walks that list in insertion order. Values are held by reference and rendered
 * only when toString runs, so later changes to them show in the output.
 */
package app.util.checks;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public final class ToStringHelpers {

    /**
     * The instance must be non-null, and its runtime class's simple name becomes the prefix, e.g.
     * "Foo" for a Foo object.
     */
    public static ToStringHelper newHelper(Object instance) {
        return new ToStringHelper(instance.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        private final String className;
        /**
         * Sentinel node that never carries a value; real entries start at head.next, so appendNode
         * needs no empty-list case.
         */
        private final ValueNode head;
        private ValueNode tail;
        private boolean omitNullValues;

        private ValueNode appendNode() {
            ValueNode valueNode = new ValueNode();
            this.tail.next = valueNode;
            this.tail = valueNode;
            return valueNode;
        }

        private ToStringHelper appendValue(@NullableDecl Object object) {
            ToStringHelper.ValueNode valueNode = this.appendNode();
            valueNode.value = object;
            return this;
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(@NullableDecl Object object) {
            return this.appendValue(object);
        }

        @Override
        public String toString() {
            boolean omitNullValuesSnapshot = this.omitNullValues;
            StringBuilder builder = new StringBuilder(32);
            builder.append(this.className);
            builder.append('{');
            String separator = "";

            for(ToStringHelper.ValueNode current = this.head.next; current != null; current = current.next) {
                Object value = current.value;
                // Null values print as "null" unless omitNullValues was set when toString began.
                if (!omitNullValuesSnapshot || value != null) {
                    builder.append(separator);
                    String actualName = current.name;
                    if (actualName != null) {
                        builder.append(actualName).append('=');
                    }

                    // Arrays are wrapped in a one-element array so deepToString also handles
                    // primitive and nested arrays, then the outer brackets are cut off: int[]{1,
                    // 2} gives "[[1, 2]]", trimmed to "[1, 2]".
                    if (value != null && value.getClass().isArray()) {
                        String arrayString = Arrays.deepToString(new Object[]{value});
                        builder.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        builder.append(value);
                    }

                    // The separator turns into ", " only after the first printed entry, so
                    // addValue(1) then addValue(null) yields "Foo{1, null}".
                    separator = ", ";
                }
            }

            return builder.append('}').toString();
        }

        private ToStringHelper(String className) {
            this.head = new ValueNode();
            this.tail = this.head;
            this.omitNullValues = false;
            this.className = ArgumentChecks.requireNonNull(className);
        }

        private static final class ValueNode {
            @NullableDecl
            String name;
            @NullableDecl
            Object value;
            @NullableDecl
            ValueNode next;

            private ValueNode() {
            }
        }
    }
}
