package com.qq.e.comm.util;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): an ad error (code and message). */

public class AdError {
    /** Code the stand-in gives when it has no ad to serve. */
    public static final int NO_AD = 1;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The "no ad" answer every stand-in ad loader gives. */
    public static AdError noAd() {
        return new AdError(NO_AD, "no ad (stand-in SDK)");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
