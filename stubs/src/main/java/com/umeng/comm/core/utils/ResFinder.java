package com.umeng.comm.core.utils;

import android.content.Context;

/** Stand-in for the Umeng Community SDK (discontinued, not served): finds the SDK's strings by name among the app's resources. */
public final class ResFinder {
  private static Context sContext;

  private ResFinder() {
  }

  /** Keeps the application's context (the SDK gets it when the app asks for the SDK). */
  public static void initContext(Context context) {
    if (context != null) {
      Context app = context.getApplicationContext();
      sContext = app != null ? app : context;
    }
  }

  /** The string of that name; the name itself when there is none. */
  public static String getString(String name) {
    return sContext == null ? name : getString(sContext, name);
  }

  static String getString(Context context, String name) {
    int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
    return id == 0 ? name : context.getString(id);
  }
}
