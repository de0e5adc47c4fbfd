/*
 * Shows a given ad view in a title-less dialog over an activity, sized 290 x 450 dp or filling the
 * window. The view is moved out of any parent before use and taken out again when the dialog is
 * dismissed. The dismiss listener then calls listenerRef.onADClose.
 */
package com.qq.e.v2.plugin.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The interstitial as a pop-up over an activity (290 x 450 dp, or the whole window when asked);
 * its closing, by the ad or by back, is reported to the ad.
 */
final class InterstitialOverlay {
  private final Dialog dialog;
  private final View content;

  InterstitialOverlay(Activity activity, View content, boolean fillWindow,
      final InterstitialAd.ListenerRef listenerRef) {
    this.content = content;
    dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      // Transparent window background, so only the ad view is visible and not the dialog frame.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // A view can have only one parent, and adding one still attached elsewhere throws, so it is
    // detached first.
    if (content.getParent() instanceof ViewGroup) {
      ((ViewGroup) content.getParent()).removeView(content);
    }
    int width = ViewGroup.LayoutParams.MATCH_PARENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    if (!fillWindow) {
      // dp is converted to pixels for this screen; for example, 290 dp at density 2.0 is 580 px,
      // and the cast truncates.
      width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290,
          activity.getResources().getDisplayMetrics());
      height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 450,
          activity.getResources().getDisplayMetrics());
    }
    dialog.setContentView(content, new ViewGroup.LayoutParams(width, height));
    // Taps outside the dialog do not close it; the back key still does.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface d) {
        // Frees the view so it can be shown again or placed elsewhere.
        if (InterstitialOverlay.this.content.getParent() instanceof ViewGroup) {
          ((ViewGroup) InterstitialOverlay.this.content.getParent()).removeView(InterstitialOverlay.this.content);
        }
        listenerRef.onADClose();
      }
    });
  }

  void show() {
    dialog.show();
  }

  void close() {
    // Only a showing dialog is dismissed, and that dismissal runs the dismiss listener set in the
    // constructor.
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  boolean isShowing() {
    return dialog.isShowing();
  }
}
