/*
 * Callable that returns AppLinkHandler.showConfirmDialog's Boolean for the given view, context and
 * status, so an executor thread can carry the dialog's answer back to its caller.
 */
package com.qq.e.v2.plugin.report.applink;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

/** Asks the user whether to download/install, waiting for the answer. */
final class ConfirmDialogTask implements Callable<Boolean> {
  private final View view;
  private final Context context;
  private final int status;

  ConfirmDialogTask(View view, Context context, int status) {
    this.view = view;
    this.context = context;
    this.status = status;
  }

  @Override
  public Boolean call() {
    return AppLinkHandler.showConfirmDialog(view, context, status);
  }
}
