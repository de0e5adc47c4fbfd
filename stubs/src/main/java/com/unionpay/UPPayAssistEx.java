package com.unionpay;

import android.app.Activity;

/**
 * Stand-in for the UnionPay payment control (not served): no payment screen opens and no payment is made,
 * so the order stays unpaid.
 */
public final class UPPayAssistEx {
  private UPPayAssistEx() {
  }

  public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
  }
}
