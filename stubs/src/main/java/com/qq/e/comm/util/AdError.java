package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ad SDK's error. {@link #EMPTY_POS_ID}: a request without a placement id.
 */
public class AdError {
    public static final int EMPTY_POS_ID = 4001;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static AdError emptyPosId() {
        return new AdError(EMPTY_POS_ID, "placement id is empty");
    }
}
