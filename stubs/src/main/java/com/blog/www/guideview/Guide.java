package com.blog.www.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for GuideView (binIoter, not served): shows a dimming mask over the activity with each component
 * placed below the target (plus its offsets); a tap on the mask dismisses it.
 */
public class Guide {
  private final GuideBuilder b;
  private FrameLayout mask;
  private boolean checkLocInWindow = true;

  Guide(GuideBuilder b) {
    this.b = b;
  }

  public void setShouldCheckLocInWindow(boolean check) {
    this.checkLocInWindow = check;
  }

  public void show(Activity activity) {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    mask = new FrameLayout(activity);
    // The mask is dimmed evenly, with no opening over the target, unlike GuideView, which leaves
    // the highlighted target visible through its mask.
    mask.setBackgroundColor(Color.argb(b.alpha, 0, 0, 0));
    int[] loc = new int[2];
    if (b.targetView != null) {
      if (checkLocInWindow) {
        b.targetView.getLocationInWindow(loc);
      } else {
        b.targetView.getLocationOnScreen(loc);
      }
    }
    int below = loc[1] + (b.targetView == null ? 0 : b.targetView.getHeight()) + b.padding;
    // Each component is placed below the target plus padding, whatever getAnchor and
    // getFitPosition return, unlike GuideView, which places it by its anchor and fit.
    for (Component c : b.components) {
      View v = c.getView(activity.getLayoutInflater());
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.leftMargin = loc[0] + c.getXOffset();
      lp.topMargin = below + c.getYOffset();
      mask.addView(v, lp);
    }
    mask.setOnClickListener(v -> dismiss());
    decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    if (b.listener != null) {
      b.listener.onShown();
    }
  }

  public void dismiss() {
    if (mask != null && mask.getParent() instanceof ViewGroup) {
      ((ViewGroup) mask.getParent()).removeView(mask);
      mask = null;
      if (b.listener != null) {
        b.listener.onDismiss();
      }
    }
  }
}
