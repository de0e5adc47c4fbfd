package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

/** Stand-in for the Umeng Community SDK (discontinued, not served): an answer that carries only its code. */
public class SimpleResponse extends Response {
  public SimpleResponse(int errCode) {
    super(errCode);
  }
}
