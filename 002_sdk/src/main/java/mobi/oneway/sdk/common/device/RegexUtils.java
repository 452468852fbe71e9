package mobi.oneway.sdk.common.device;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * The given group of the first match in the text, or "" when nothing matches.
     */
    public static String findGroup(String text, String regex, int group) {
        // Null text is searched as empty; the regex is compiled on every call.
        Matcher matcher = Pattern.compile(regex).matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group(group) : "";
    }
}
