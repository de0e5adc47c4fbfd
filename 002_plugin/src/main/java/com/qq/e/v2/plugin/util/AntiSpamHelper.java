/*
 * Collects touch coordinates, the view size, and the click and exposure times the ad code sets,
 * then packs them into a JSON string for the click report. bindView installs a touch listener that
 * updates the fields. getAntiSpamStr reads whatever was recorded last, so it should be called
 * after the touch it describes.
 */
package com.qq.e.v2.plugin.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;

/** Records how an ad view was touched, seen and clicked, sent along with the click. */
public final class AntiSpamHelper {
  /**
   * A value of -1 marks a coordinate that was never recorded, so a click with no touch reports -1.
   */
  private float downX = -1;
  private float downY = -1;
  private float upX = -1;
  private float upY = -1;
  private long lastClickTime;
  private long lastExposureTime;
  private int width;
  private int height;

  @SuppressLint("ClickableViewAccessibility")
  public void bindView(View view) {
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          downX = event.getX();
          downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          upX = event.getX();
          upY = event.getY();
          width = v.getWidth();
          height = v.getHeight();
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
      }
    });
  }

  public void setLastClickTime(long time) {
    lastClickTime = time;
  }

  public void setLastExposureTime(long time) {
    lastExposureTime = time;
  }

  public String getAntiSpamStr() {
    JSONObject o = new JSONObject();
    try {
      // Coordinates are truncated to whole pixels, so 12.7 becomes 12.
      o.put("da", (int) downX).put("db", (int) downY).put("ua", (int) upX).put("ub", (int) upY);
      o.put("w", width).put("h", height);
      o.put("ct", lastClickTime).put("et", lastExposureTime);
    } catch (Exception ignored) {
    }
    return o.toString();
  }
}
