package com.umeng.comm.core.nets;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a community service answer. */
public class Response {
  public int errCode;

  public Response(int errCode) {
    this.errCode = errCode;
  }
}
