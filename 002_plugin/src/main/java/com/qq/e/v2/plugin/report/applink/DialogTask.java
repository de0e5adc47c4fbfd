package com.qq.e.v2.plugin.report.applink;

import android.app.AlertDialog;
import android.view.View;

import com.qq.e.v2.util.GDTLogger;

import java.util.concurrent.Exchanger;

/** Shows the confirm dialog on the main thread; when it can't be shown, the answer is no. */
final class DialogTask implements Runnable {
  private final AlertDialog.Builder builder;
  private final View view;
  private final Exchanger<Boolean> exchanger;

  DialogTask(AlertDialog.Builder builder, View view, Exchanger<Boolean> exchanger) {
    this.builder = builder;
    this.view = view;
    this.exchanger = exchanger;
  }

  /**
   * Not cancelable, so the back key or an outside tap can't close it without an answer. Only a
   * failed show hands an answer from here.
   */
  @Override
  public void run() {
    try {
      builder.setCancelable(false).show();
    } catch (Exception e) {
      GDTLogger.w("confirm dialog can not show", e);
      DeeplinkParser.hand(exchanger, Boolean.FALSE);
    }
  }
}
