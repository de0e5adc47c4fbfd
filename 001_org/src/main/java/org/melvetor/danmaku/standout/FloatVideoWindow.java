/*
 * Runs a floating overlay window service that inflates the player_float layout and passes it, with
 * the Intent stored earlier by showFloatWindow, to a FloatViewManager. getParams sizes the window
 * to the full screen width at 16:10 and records it for the manager. createAndAttachView also
 * registers a receiver that pauses playback on phone-state, outgoing-call and screen-off
 * broadcasts. Touch and resize events post delayed messages to a shared Handler that calls back
 * into the manager. onDestroy unregisters the receiver, clears pending messages and drops the
 * manager.
 */
package org.melvetor.danmaku.standout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.evvovo.fungolive.R;

import wei.mark.standout.StandOutWindow;
import wei.mark.standout.constants.StandOutFlags;
import wei.mark.standout.ui.Window;

public class FloatVideoWindow extends StandOutWindow {

    /**
     * Screen pixel size, rewritten by each getParams call and shared by all instances because it
     * is static.
     */
    public static int SCREEN_WIDTH;

    public static int SCREEN_HEIGHT;

    private static final String TAG = "FloatVideoWindow";

    private MotionEvent mMotionEvent;

    /**
     * Window recorded in getParams and given to the manager through setWindow.
     */
    private Window mWindow;

    /**
     * Window from the latest resize, used when the debounced MSG_CHANGE_SIZE message runs.
     */
    private Window gWindow;

    private FloatViewManager mFloatViewManager;

    private static final int MSG_SHOW_BOTTOM = 1;

    private static final int MSG_CHANGE_SIZE = 2;

    /**
     * Millisecond delays: 200 for MSG_SHOW_BOTTOM after a press, 100 as the resize debounce.
     */
    private static final int DELAYED_TIME1 = 200;
    private static final int DELAYED_TIME2 = 100;

    private FloatVideoWindow.PhoneBroadcastReceiver mReceiver = null;

    /**
     * Static Intent that the next createAndAttachView hands to initFloatViewManager.
     */
    public static Intent mIntent;

    public static void showFloatWindow(Intent intent){

        // Call this before the window is shown, since the view setup reads mIntent.
        mIntent = intent;
    }

    @Override
    public void createAndAttachView(int id, FrameLayout frame) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.player_float,
                frame, true);

        mFloatViewManager = new FloatViewManager(this,view);
        mFloatViewManager.setWindow(mWindow);
        mFloatViewManager.initFloatViewManager(mIntent);

        mReceiver = new FloatVideoWindow.PhoneBroadcastReceiver();
        IntentFilter filter = new IntentFilter(
                TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.intent.action.SCREEN_OFF");
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if(mReceiver != null){
            unregisterReceiver(mReceiver);
            // Clearing the field prevents a second unregister if onDestroy runs again.
            mReceiver = null;
        }

        if(mHandler != null){
            // Drops delayed show and resize messages so none reach the manager after teardown.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mFloatViewManager != null) {
            // Only the reference is dropped here; the manager's own pause and playback handling is
            // left to it.
            mFloatViewManager = null;
        }
    }

    @Override
    public String getAppName() {
        return getResources().getString(com.qq.e.R.string.app_name);
    }

    @Override
    public int getAppIcon() {
        return R.drawable.icon;
    }

    @Override
    public int getFlags(int id) {
        // Extends StandOut's default flags with dragging, edge limits, pinch resizing and system
        // decoration.
        return super.getFlags(id) | StandOutFlags.FLAG_BODY_MOVE_ENABLE    // 拖动任意位置
                | StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE               // 顶部限制拖动到状态栏
                | StandOutFlags.FLAG_WINDOW_PINCH_RESIZE_ENABLE
                | StandOutFlags.FLAG_DECORATION_SYSTEM;
    }

    @Override
    public StandOutLayoutParams getParams(int id, Window window) {

        window.onFocus(false);
        mWindow = window;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        // Height is width * 10 / 16 in integer math; for example, a 1080 px screen gives 675 px.
        // The final two values are StandOut's minimum window size.
        return new StandOutLayoutParams(
                id,
                SCREEN_WIDTH,
                SCREEN_WIDTH * 10 / 16,
                -2147483647, -2147483647, 100, 60
        );
    }

    @Override
    public void onResize(int id, Window window, View view, MotionEvent event) {

        super.onResize(id, window, view, event);
        gWindow = window;
        // The resize hint is shown on press and hidden again on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            window.showResizeHint(true);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each move removes the queued resize and posts a new one 100 ms out, so the surface
            // is resized once the finger pauses. Moves at 0 and 60 ms give one resize at 160 ms.
            if (mHandler != null) {
                //消除同类消息
                mHandler.removeMessages(MSG_CHANGE_SIZE);
                //发送消息
                mHandler.sendEmptyMessageDelayed(MSG_CHANGE_SIZE, DELAYED_TIME2);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {

            window.onFocus(false);
            window.showResizeHint(false);
        }
    }

    @Override
    public boolean onTouchBody(int id, final Window window, View view, MotionEvent event) {

        // Each body touch removes focus from the window and keeps the event in mMotionEvent.
        window.onFocus(false);
        mMotionEvent = event;
        if (mMotionEvent.getX() > window.getLeft() && mMotionEvent.getX() < window.getRight()
                && mMotionEvent.getY() > window.getTop() && mMotionEvent.getY() < window.getBottom()) {

        }

        // A press queues MSG_SHOW_BOTTOM for 200 ms later; a further press inside that time
        // replaces it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mHandler.removeMessages(MSG_SHOW_BOTTOM);
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_BOTTOM, DELAYED_TIME1);
        }
        // Defers to StandOut so body dragging keeps working.
        return super.onTouchBody(id, window, view, event);
    }

    class PhoneBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    || action.equals("android.intent.action.NEW_OUTGOING_CALL") ||
                    action.equals("android.intent.action.SCREEN_OFF")) {
                // Pauses through the manager; the floating window itself is not closed.
                if(mFloatViewManager != null){
                    mFloatViewManager.pause();
                }

            }
        }
    }

    /**
     * Field-initialised, so messages run on the looper of the thread that creates the service.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_SHOW_BOTTOM:
                    // Guards against messages arriving after onDestroy set the manager to null.
                    if(mFloatViewManager != null) {
                        mFloatViewManager.FloatVideoWindow();
                    }
                    break;
                case MSG_CHANGE_SIZE:
                    if(mFloatViewManager != null) {
                        mFloatViewManager.changeSurfaceSize(gWindow);
                    }
                    break;
            }
        }
    };

}
