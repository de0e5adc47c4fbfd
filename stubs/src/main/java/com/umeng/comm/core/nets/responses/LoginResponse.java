package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the answer to a sign-in to the community. */
public class LoginResponse extends Response {
  public LoginResponse(int errCode) {
    super(errCode);
  }
}
