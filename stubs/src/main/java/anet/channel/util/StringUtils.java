package anet.channel.util;

/**
 * Stand-in for the "anet" networking library's string helper.
 */
public class StringUtils {

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
