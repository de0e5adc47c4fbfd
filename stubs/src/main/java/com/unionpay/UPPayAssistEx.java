package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the UnionPay payment control (not served): no payment screen opens and no payment is made;
 * the control answers the calling activity's onActivityResult with pay_result "fail", so the order stays unpaid.
 */
public final class UPPayAssistEx {
  private UPPayAssistEx() {
  }

  public static void startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
    Intent result = new Intent().putExtra("pay_result", "fail");
    new Handler(Looper.getMainLooper()).post(() -> deliver(activity, result));
  }

  private static void deliver(Activity activity, Intent result) {
    try {
      java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
      m.setAccessible(true);
      m.invoke(activity, 10, Activity.RESULT_OK, result);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
