package com.umeng.umcrash;

import android.os.Bundle;

/** Stand-in for the Umeng APM crash SDK (not served): keeps the configuration it is given, reports nothing. */
public final class UMCrash {
  private static Bundle config;

  private UMCrash() {
  }

  public static void initConfig(Bundle bundle) {
    config = bundle;
  }
}
