/*
 * Shows at most one draggable overlay window, held in static fields that every caller shares.
 * createfloatWindow builds the FloatWindowView and its layout params, adds the view to the
 * WindowManager, then attaches a touch listener. That listener drags the window while the finger
 * moves and snaps it to a screen edge on release. removefloatWindow takes the view down and clears
 * the reference that isWindowShowing reads. The layout params survive removal, so the next window
 * reappears wherever the last one was left.
 */
package org.evvovo.v3.dlna.service;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.evvovo.v3.dlna.view.FloatWindowView;

public class FloatWindowManager {

    private static WindowManager windowManager;

    private static ActivityManager activityManager;

    /**
     * Non-null exactly while a window is attached, so it also serves as the showing flag.
     */
    private static FloatWindowView floatWindow;

    /**
     * Created once and never reset, so positions set by dragging carry over from one window to the
     * next.
     */
    private static WindowManager.LayoutParams floatWindowParams;

    /**
     * Calling this while a window exists adds nothing, but it replaces the touch listener, whose
     * captured screen size is read again on each call.
     */
    public static void createfloatWindow(final Context context, int viewType, String localPath) {
        WindowManager wm = getWindowManager(context);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        if (floatWindow == null) {
            floatWindow = new FloatWindowView(context, viewType, localPath);
            if (floatWindowParams == null) {
                floatWindowParams = new WindowManager.LayoutParams();
                floatWindowParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                floatWindowParams.format = 1;
                // The window is neither focusable nor touch modal, so touches outside it and key
                // input still reach the app underneath.
                floatWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                // With left/top gravity, x and y are offsets from the top-left corner. Because x
                // starts at the full screen width, the window first opens at the right edge, two
                // thirds of the way down.
                floatWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
                floatWindowParams.width = FloatWindowView.viewWidth;
                floatWindowParams.height = FloatWindowView.viewHeight;
                floatWindowParams.x = screenWidth;
                floatWindowParams.y = screenHeight * 2 / 3;
            }
            floatWindow.setParams(floatWindowParams);
            wm.addView(floatWindow, floatWindowParams);
        }

        floatWindow.setOnTouchListener(new View.OnTouchListener() {
            int lastx = 0;
            int lasty = 0;
            int movex = 0;
            int movey = 0;
            boolean isMove = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener can outlive removefloatWindow, which nulls the static view, so
                // events that arrive after removal are ignored.
                if (floatWindow == null) return false;
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // Only the press point is recorded here. Returning false lets the view's
                        // own handling see the press.
                        lastx = (int) event.getRawX();
                        lasty = (int) event.getRawY();
                        isMove = false;
                        return false;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        int xdistance = Math.abs(rawX - lastx);
                        int ydistance = Math.abs(rawY - lasty);
                        // both axes must pass the threshold before the window is dragged
                        if (xdistance < 5 || ydistance < 5) {
                            isMove = false;
                            return false;
                        }
                        isMove = true;
                        // Centres the window under the finger, using the measured size of the view
                        // that is already laid out.
                        floatWindowParams.x = rawX - floatWindow.getMeasuredWidth() / 2;
                        floatWindowParams.y = rawY - floatWindow.getMeasuredHeight() / 2;
                        wm.updateViewLayout(floatWindow, floatWindowParams);
                        return true;
                    }
                    // Snaps on release. Take a 1080x1920 screen, a 200x200 window and a release at
                    // (300, 1000). The band check passes because 1000 lies between 200 and 1720,
                    // and 300 - 100 = 200 is under 540, so the window goes to x 0, y 900. A
                    // release at y 100 pins the window to the top instead, at x = rawX - 100.
                    case MotionEvent.ACTION_UP: {
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        if (rawY < floatWindow.getMeasuredHeight()) {
                            movey = 0;
                            movex = rawX - floatWindow.getMeasuredWidth() / 2;
                        }
                        if (rawY > screenHeight - floatWindow.getMeasuredHeight()) {
                            movey = screenHeight - floatWindow.getMeasuredHeight();
                            movex = rawX - floatWindow.getMeasuredWidth() / 2;
                        }
                        // If no case matches, for example a release exactly on a band limit or
                        // with the centre exactly at mid-width, movex and movey keep their values
                        // from the previous gesture, because they are fields of the listener.
                        boolean topbottom = rawY > floatWindow.getMeasuredHeight()
                                && rawY < screenHeight - floatWindow.getMeasuredHeight();
                        if (topbottom && rawX - floatWindow.getMeasuredWidth() / 2 < screenWidth / 2) {
                            movex = 0;
                            movey = rawY - floatWindow.getMeasuredHeight() / 2;
                        } else if (topbottom && rawX - floatWindow.getMeasuredWidth() / 2 > screenWidth / 2) {
                            movex = screenWidth - floatWindow.getMeasuredWidth();
                            movey = rawY - floatWindow.getMeasuredHeight() / 2;
                        }
                        floatWindowParams.x = movex;
                        floatWindowParams.y = movey;
                        // Only a real drag moves the window and consumes the up event. A tap
                        // returns false, so the view's click handling still runs.
                        if (isMove) {
                            wm.updateViewLayout(floatWindow, floatWindowParams);
                        }
                        return isMove;
                    }
                }
                return false;
            }
        });
    }

    public static void removefloatWindow(Context context) {
        if (floatWindow != null) {
            WindowManager wm = getWindowManager(context);
            wm.removeView(floatWindow);
            floatWindow = null;
        }
    }

    public static boolean isWindowShowing() {
        return floatWindow != null;
    }

    /**
     * The first context passed decides the cached WindowManager for all later calls.
     */
    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    private static ActivityManager getActivityManager(Context context) {
        if (activityManager == null) {
            activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
        }
        return activityManager;
    }
}
