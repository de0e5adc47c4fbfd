package com.umeng.comm.ui.a.a;

import android.view.View;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the views of a feed row, under the SDK's obfuscated names. */
public class c {
  /** One row's views. */
  public static class a {
    /** The row's likes. */
    public View m;
  }
}
