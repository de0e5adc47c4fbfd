package org.brisarex.network.retrofit;

/**
 * A server answer that reports failure: its code (mApiCode) and message.
 */
public class ApiException extends RuntimeException {

    /**
     * The answer's code; RxObserver shows only the message, never this code.
     */
    public int mApiCode;

    public ApiException(int apiCode, String message) {
        super(message);
        this.mApiCode = apiCode;
    }
}
