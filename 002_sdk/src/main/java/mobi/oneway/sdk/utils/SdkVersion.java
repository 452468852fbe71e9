/*
 * Holds the SDK version; getVersion joins the name and the code, giving "2.4.9 (249)".
 */
package mobi.oneway.sdk.utils;

public class SdkVersion {
    private static final int VERSION_CODE = 249;
    private static final String VERSION_NAME = "2.4.9";

    public static int getVersionCode() {
        return VERSION_CODE;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getVersion() {
        return VERSION_NAME + " (" + VERSION_CODE + ")";
    }
}
