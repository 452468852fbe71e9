package mobi.oneway.export.enums;

/**
 * Ad formats. The int value is the code exchanged with the web app.
 */
public enum AdType {
    /**
     * Codes must stay unique: valueOf(int) returns the first constant that matches.
     */
    splash(0), rewarded(1), interstitial(2), interstitialimage(3), interactive(4), feed(5), unknown(-1);

    private final int value;

    AdType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * An unmatched code gives unknown instead of throwing, as valueOf(String) would.
     */
    public static AdType valueOf(int value) {
        for (AdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return unknown;
    }
}
