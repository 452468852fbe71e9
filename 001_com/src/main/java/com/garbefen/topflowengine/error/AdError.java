package com.garbefen.topflowengine.error;

/**
 * An error of the engine or a platform: a code and, where known, a message. The error mappers use
 * the code for their verdict (0 retry, 1 report).
 */
public class AdError {
    public final int code;
    public final String message;

    /**
     * A code alone leaves the message null, which toString() then prints as "null".
     */
    public AdError(int code) {
        this(code, null);
    }

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
