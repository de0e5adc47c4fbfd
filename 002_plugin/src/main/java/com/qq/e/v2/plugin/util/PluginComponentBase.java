/*
 * Base for plugin components that keeps the app id, position id and context given at construction,
 * fixed after that.
 */
package com.qq.e.v2.plugin.util;

import android.content.Context;

public abstract class PluginComponentBase {
  protected final Context context;
  protected final String posId;
  protected final String appId;

  public PluginComponentBase(String appId, String posId, Context context) {
    this.appId = appId;
    this.posId = posId;
    this.context = context;
  }
}
