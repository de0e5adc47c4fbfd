package com.sohu.cyan.android.sdk.exception;

/** Stand-in for the Sohu Changyan comment SDK (not served): a failed request, with its code and message. */
public class CyanException extends Exception {
  public int error_code;
  public String error_msg;

  public CyanException(int code, String msg) {
    super(msg);
    this.error_code = code;
    this.error_msg = msg;
  }
}
