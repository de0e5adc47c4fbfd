package com.umeng.socialize.exception;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): a failed share or sign-in. */
public class SocializeException extends RuntimeException {
  private final int errorCode;

  public SocializeException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
