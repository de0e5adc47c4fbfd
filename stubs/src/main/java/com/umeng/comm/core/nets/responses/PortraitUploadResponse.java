package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the answer to a portrait upload. */
public class PortraitUploadResponse extends Response {
  public PortraitUploadResponse(int errCode) {
    super(errCode);
  }
}
