/*
 * An ad view that creates one MraidController bound to itself and forwards layout and visibility
 * changes to it, so the controller can follow the view's size and whether it shows. Callers reach
 * that same controller through getMraidController.
 */
package com.qq.e.v2.plugin.mraid;

import android.content.Context;
import android.view.View;

/** An ad web view with an MRAID controller that follows its size and visibility. */
public class MraidWebView extends AdView {
  private final MraidController controller;

  public MraidWebView(Context context, AdViewInterface viewInterface) {
    super(context, viewInterface);
    controller = new MraidController(this);
  }

  public MraidController getMraidController() {
    return controller;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // The null checks cover callbacks that run before the constructor assigns the final field; a
    // layout pass with unchanged bounds (changed is false) is not forwarded.
    if (controller != null && changed) {
      controller.onSizeChanged(l, t, r, b);
    }
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (controller != null) {
      controller.onVisibilityChanged(visibility);
    }
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    if (controller != null) {
      controller.onWindowVisibilityChanged(visibility);
    }
  }
}
