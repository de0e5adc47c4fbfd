/*
 * Shows a short text banner as a floating window over an Activity and removes it after a set
 * number of seconds. makeText cancels any banner still held in the static field, builds a new one
 * from the inflated layout and stores it there. show adds the view to the WindowManager and posts
 * a delayed timeout message whose handling calls cancel. cancel drops any pending timeout,
 * detaches the view and clears the static field. show must follow makeText, and it does nothing
 * while the activity is finishing or when the system property check matches.
 */
package org.melvetor.danmaku.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Constants;

public class MyToast {
    private static final int MESSAGE_TIMEOUT = 0x0002;
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";//VIVO版本
    private Activity mContext;
    private View mView;
    private WindowManager wdm;
    private WorkerHandler mHandler;
    private WindowManager.LayoutParams params;
    private int time;
    /**
     * Latest instance from makeText; makeText and cancel read and clear it, so only one banner is
     * tracked at a time.
     */
    private static MyToast myToast;

    private MyToast(Activity context, String content, int time,boolean  isvertical) {
        this.mContext = context;
        wdm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mHandler = new WorkerHandler();
        // The layout holds a vertical block and a landscape block; only the one picked by
        // isvertical is set visible and given the text.
        View toolView = LayoutInflater.from(context).inflate(R.layout.video_toast_layout, null, false);
        View v_notifyView = toolView.findViewById(R.id.v_notifyingo);
        View l_notifyView = toolView.findViewById(R.id.l_notifyingo);
        TextView v_infoText = (TextView) toolView.findViewById(R.id.v_info_text);
        TextView l_infoText = (TextView) toolView.findViewById(R.id.l_info_text);
        if(isvertical){
            v_notifyView.setVisibility(View.VISIBLE);
            v_infoText.setText(content);
        }else {
            l_notifyView.setVisibility(View.VISIBLE);
            l_infoText.setText(content);
        }


        mView = toolView;
        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = R.style.MyToast;
        // A TYPE_TOAST window; the flags below let touches and focus go to the activity underneath
        // while keeping the screen on.
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.setTitle("Toast");
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Stored in seconds; show multiplies by 1000 for the delay, so 3 gives 3000 ms.
        this.time = time;
    }


    /**
     *
     * @param context
     * @param content
     * @param time 显示时长，单位秒
     * @param isvertical 横向纵向
     * @return
     */
    public static MyToast makeText(Activity context, String content, int time,boolean  isvertical) {
        // Removes the earlier banner before the field is overwritten, since afterwards nothing
        // would still reference it for removal.
        if(myToast != null){
            myToast.cancel();
        }

        myToast = new MyToast(context,content, time,isvertical);
        return myToast;
    }

    public void show() {
        // A finishing activity's window is not given new views, so show does nothing then.
        if (null != mContext && !mContext.isFinishing()) {
            try {
                //vivo 系统在 API 27/28 上不显示悬浮窗
                String vivoOs = getProp(KEY_VERSION_VIVO);
                if(!StringUtils.isEmpty(vivoOs)){
                    // Returns without adding the view only when the property equals "VIVO" exactly
                    // and the API level is 27 or 28.
                    if("VIVO".equals(vivoOs) && (Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 28)){
                        return;
                    }
                }

                wdm.addView(mView, params);
                // Posted only after addView succeeds; if addView throws, the catch skips this, so
                // no auto-close is scheduled.
                mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, time * 1000);
            } catch (Exception e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void cancel() {
        // 2 equals MESSAGE_TIMEOUT, so cancelling early drops the pending auto-close.
        mHandler.removeMessages(2);
        try {
            // Removal is tried only while the static field is set; a failed removeView is caught
            // below.
            if (myToast != null) {
                wdm.removeView(mView);
            }

        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
        // Cleared even when removal threw, so the next makeText starts fresh.
        myToast = null;
    }

    /**
     * 获取指定key的属性
     *
     * @param key
     * @return
     */
    public String getProp(String key) {
        String line = null;
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and keeps only the first line of its output; an
            // IOException leaves null.
            Process p = Runtime.getRuntime().exec("getprop " + key);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            line = null;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
    /**
     * Created with no looper argument, so it runs cancel on the looper of the thread that built
     * the MyToast.
     */
    private class WorkerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TIMEOUT:
                    cancel();
                    break;
            }
        }
    }
}
