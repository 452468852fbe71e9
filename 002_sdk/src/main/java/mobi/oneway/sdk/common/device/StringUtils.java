package mobi.oneway.sdk.common.device;

import java.util.Collection;

public class StringUtils {

    /**
     * The line at the given index (0 is the first), or "" when the text has fewer lines.
     */
    public static String getLine(String text, int index) {
        // Splits on \n or \r\n; trailing empty lines are dropped, so "a\n\n" has one line.
        String[] lines = text.split("\r?\n");
        return index < lines.length ? lines[index] : "";
    }

    /**
     * Each item wrapped as prefix + item + suffix, joined with the separator.
     */
    public static String joinWrapped(String prefix, String suffix, String separator, Object[] items) {
        // Prefix "'", suffix "'" and separator "," on [a, b] give 'a','b'.
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(prefix).append(item).append(suffix);
        }
        return out.toString();
    }

    public static String join(String separator, Collection<?> items) {
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            // The separator goes in only once output is non-empty: join(",", ["", "b"]) gives "b".
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(item);
        }
        return out.toString();
    }
}
