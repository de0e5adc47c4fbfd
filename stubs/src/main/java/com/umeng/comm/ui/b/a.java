package com.umeng.comm.ui.b;

import android.content.Intent;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): the SDK's in-app notices (feed posted or
 * deleted, user changed ...), under the SDK's own obfuscated names.
 */
public class a {
  /** A receiver of one notice. */
  public interface a_2 {
    void onNotify(Intent intent);
  }
}
