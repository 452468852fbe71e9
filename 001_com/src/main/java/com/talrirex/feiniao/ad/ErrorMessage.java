package com.talrirex.feiniao.ad;

/**
 * An error of the SDK: a code (1001-1009 the SDK's own, 2001 bad data, 3000/3001 the ad, or the
 * server's code) and its message.
 */
public class ErrorMessage {
    public final int code;
    public final String message;

    /**
     * The message may be null, which toString() then prints as "null".
     */
    public ErrorMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorMessage{code=" + code + ", message=" + message + "}";
    }
}
