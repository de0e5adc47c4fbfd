package com.sohu.cyan.android.sdk.http.response;

/** Stand-in for the Sohu Changyan comment SDK (not served): the id given to a posted comment. */
public class SubmitResp {
  public long id;
}
