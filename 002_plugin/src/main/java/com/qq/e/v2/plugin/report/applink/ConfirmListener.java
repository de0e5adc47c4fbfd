/*
 * Dialog button listener that passes Boolean.TRUE through the shared Exchanger to the thread
 * waiting for the answer. DeeplinkParser.hand gives up after one second if no thread is waiting.
 */
package com.qq.e.v2.plugin.report.applink;

import android.content.DialogInterface;

import java.util.concurrent.Exchanger;

/** "确认": hands true to the waiting thread. */
final class ConfirmListener implements DialogInterface.OnClickListener {
  private final Exchanger<Boolean> exchanger;

  ConfirmListener(Exchanger<Boolean> exchanger) {
    this.exchanger = exchanger;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DeeplinkParser.hand(exchanger, Boolean.TRUE);
  }
}
