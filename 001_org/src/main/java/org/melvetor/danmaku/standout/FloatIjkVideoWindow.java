/*
 * Runs a floating overlay window service that inflates the player_float_ijk layout and hands it to
 * a FloatIjkVideoViewManager, along with a launch Intent that showFloatWindow stored beforehand.
 * getParams sizes the window to the full screen width at 16:9 and records it. createAndAttachView
 * builds the manager and registers a receiver that pauses the video on call and screen-off
 * broadcasts. Touch and resize callbacks post delayed messages to one shared Handler, which later
 * calls back into the manager. onDestroy unregisters the receiver, drops pending messages and
 * shuts the video view down.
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

public class FloatIjkVideoWindow extends StandOutWindow {

    /**
     * Screen size in pixels, rewritten by every getParams call; static, so all instances share the
     * last value.
     */
    public static int SCREEN_WIDTH;

    public static int SCREEN_HEIGHT;

    private static final String TAG = "FloatIjkLiveTVWindow";

    private MotionEvent mMotionEvent;

    /**
     * Window captured in getParams and passed to the manager's setWindow when the view is built.
     */
    private Window mWindow;

    /**
     * Window from the latest resize event, read when the delayed MSG_CHANGE_SIZE message finally
     * runs.
     */
    private Window gWindow;

    private FloatIjkVideoViewManager mFloatIjkVideoViewManager;

    private static final int MSG_SHOW_BOTTOM = 1;

    private static final int MSG_CHANGE_SIZE = 2;

    /**
     * Delays in milliseconds: 200 before MSG_SHOW_BOTTOM after a press, 100 as the resize debounce
     * window.
     */
    private static final int DELAYED_TIME1 = 200;
    private static final int DELAYED_TIME2 = 100;

    private PhoneBroadcastReceiver mReceiver = null;

    /**
     * Static, so the Intent stored here is what the next createAndAttachView reads, whichever
     * caller set it last.
     */
    public static Intent mIntent;

    public static void showFloatWindow(Intent intent){

        // Must run before the window's view is created, because createAndAttachView passes mIntent
        // to initFloatViewManager.
        mIntent = intent;
    }

    @Override
    public void createAndAttachView(int id, FrameLayout frame) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.player_float_ijk,
                frame, true);

        mFloatIjkVideoViewManager = new FloatIjkVideoViewManager(this,view);
        // The manager gets the window last recorded by getParams.
        mFloatIjkVideoViewManager.setWindow(mWindow);
        mFloatIjkVideoViewManager.initFloatViewManager(mIntent);

        mReceiver = new PhoneBroadcastReceiver();
        IntentFilter filter = new IntentFilter(
                TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.intent.action.SCREEN_OFF");
        // Each registration made here is undone in onDestroy.
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mReceiver != null){
            unregisterReceiver(mReceiver);
            // Nulling the field keeps a repeated onDestroy from unregistering the same receiver
            // twice.
            mReceiver = null;
        }

        if(mHandler != null){
            // Removes any delayed show or resize message so none runs after teardown.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mFloatIjkVideoViewManager != null) {
            // Playback is stopped first, then the view is released and background play is ended,
            // before the manager reference is dropped.
            mFloatIjkVideoViewManager.mVideoView.stopPlayback();
            mFloatIjkVideoViewManager.mVideoView.release(true);
            mFloatIjkVideoViewManager.mVideoView.stopBackgroundPlay();
            mFloatIjkVideoViewManager = null;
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
        // Adds dragging, edge limits, pinch resizing and system decoration on top of StandOut's
        // default flags.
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
        // Height keeps 16:9 with integer division; for example, a 1080 px wide screen gives 1080 *
        // 9 / 16 = 607 px. The last two values are passed to StandOut as the smallest allowed
        // size.
        return new StandOutLayoutParams(
                id,
                SCREEN_WIDTH,
                SCREEN_WIDTH * 9 / 16,
                -2147483647, -2147483647, 100, 60
        );
    }

    @Override
    public void onResize(int id, Window window, View view, MotionEvent event) {

        super.onResize(id, window, view, event);
        gWindow = window;
        // The resize hint shows on press and hides again on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            window.showResizeHint(true);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Debounce: each move cancels the pending resize and reposts it, so changeSurfaceSize
            // runs only once, 100 ms after the last move. Moves at 0, 50 and 90 ms yield a single
            // resize at 190 ms.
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

        // Every body touch drops focus, and the event is kept in mMotionEvent.
        window.onFocus(false);
        mMotionEvent = event;
        if (mMotionEvent.getX() > window.getLeft() && mMotionEvent.getX() < window.getRight()
                && mMotionEvent.getY() > window.getTop() && mMotionEvent.getY() < window.getBottom()) {

        }

        // A press schedules MSG_SHOW_BOTTOM 200 ms later; another press within that time restarts
        // the wait.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mHandler.removeMessages(MSG_SHOW_BOTTOM);
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_BOTTOM, DELAYED_TIME1);
        }
        // Returns StandOut's own result so its drag handling still applies.
        return super.onTouchBody(id, window, view, event);
    }

    class PhoneBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any of the three filtered actions pauses playback; the window stays open.
            if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    || action.equals("android.intent.action.NEW_OUTGOING_CALL") ||
                    action.equals("android.intent.action.SCREEN_OFF")) {
                if(mFloatIjkVideoViewManager != null){
                    mFloatIjkVideoViewManager.mVideoView.pause();
                }

            }
        }
    }


    /**
     * Created as a field, so it uses the looper of the thread that constructs the service.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_SHOW_BOTTOM:
                    // Null checks cover messages that fire after onDestroy cleared the manager.
                    if(mFloatIjkVideoViewManager != null) {
                        mFloatIjkVideoViewManager.FloatIjkVideoWindow();
                    }
                    break;
                case MSG_CHANGE_SIZE:
                    if(mFloatIjkVideoViewManager != null) {
                        mFloatIjkVideoViewManager.changeSurfaceSize(gWindow);
                    }
                    break;
            }
        }
    };

}
