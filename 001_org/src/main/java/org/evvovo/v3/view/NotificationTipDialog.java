/*
 * Shows a bottom-anchored, full-window prompt that asks the user to turn on notifications for this
 * app. onCreate inflates the layout, hands view lookup and click wiring to
 * NotificationTipDialog_ViewBinding, and then styles the open button. The caller shows the dialog
 * through toShow, which records when it was shown and whether it was shown before calling show. A
 * click on the open button launches a settings screen. A click on the close icon dismisses the
 * dialog and notifies the optional close listener. Both clicks log an analytics event.
 */
package org.evvovo.v3.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;

import java.util.Date;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Utils;

/**
 *  通知提醒对话框
 */
public class NotificationTipDialog extends Dialog {

    /**
     * The open button. It is assigned by NotificationTipDialog_ViewBinding and given a rounded
     * highlight background in initView.
     */
    @BindView(R.id.tv_open)
    TextView tvOpend;


    @BindView(R.id.content_ll)
    RelativeLayout contentLl;

    private Context mContext;
    /**
     * Applied to both back-key cancelling and outside-touch cancelling in onCreate.
     */
    private boolean iscancelable;


    public NotificationTipDialog(Context context, boolean iscancelable) {
        super(context, R.style.AlertDialog);
        this.mContext = context;
        this.iscancelable = iscancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notification_tip);
        // This must come after setContentView, because the binding looks views up in the window's
        // decor view and fails on any required id it cannot find. It also attaches the click
        // listeners that route to OnClick.
        new NotificationTipDialog_ViewBinding(this);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // With both dimensions set to MATCH_PARENT the window covers the whole screen, so the
        // layout decides where the visible content sits. Bottom gravity therefore has little
        // effect on placement.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        initView();
    }

    private void initView() {
        tvOpend.setBackground(DrawableUtils.getRoundDrawable(mContext, 4, ContextCompat.getColor(mContext, R.color.gesture_highlight)));
    }

    @OnClick({R.id.tv_open, R.id.iv_close})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // First tries the per-app notification settings screen. If starting it throws, for
                // example because no activity handles the action, the catch opens the app's
                // details settings page instead.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    // The package and uid are put in twice: once under the android.provider.extra
                    // keys and once under plain app_package and app_uid keys, so receivers reading
                    // either key style find them.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", AppUtils.getAppPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", AppUtils.getAppUid());
                    intent.putExtra("app_package", AppUtils.getAppPackageName());
                    intent.putExtra("app_uid", AppUtils.getAppUid());
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 出现异常则跳转应用设置
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", AppUtils.getAppPackageName(), null);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                }
                // Runs after whichever settings screen was started. The open path does not call
                // onNotificationCloseListener.
                dismiss();
                AnalyticsCore.getInstance().onEvent(mContext, "home_click_tz", "点击开启");
                break;

            case R.id.iv_close:
                // The dialog is dismissed before the close listener runs, so the listener sees the
                // dialog already closed.
                dismiss();
                if (onNotificationCloseListener != null) {
                    onNotificationCloseListener.onClose();
                }
                AnalyticsCore.getInstance().onEvent(mContext, "home_click_tz", "点击关闭");
                break;

        }
    }

    /**
     * Saves the current time, converted by Utils.dateToLong, and the isShow flag to shared
     * preferences before showing. apply() writes asynchronously, so the values may not have
     * reached disk yet when show() runs.
     */
    public void toShow(boolean isShow) {
        SharedPreferences.Editor editor = PrefsUtils.getPrefs(mContext).edit();
        editor.putLong("previousNotiShowTime", Utils.dateToLong(new Date()));
        editor.putBoolean("previousNotiIsshow", isShow);
        editor.apply();
        AnalyticsCore.getInstance().onEvent(mContext, "home_show_tz", "首页展示通知提醒弹窗");
        show();
    }

    /**
     * May stay null; the close branch checks for null before calling it.
     */
    public OnNotificationCloseListener onNotificationCloseListener;

    public void setOnNotificationCloseListener(OnNotificationCloseListener onNotificationCloseListener) {
        this.onNotificationCloseListener = onNotificationCloseListener;
    }

    public interface OnNotificationCloseListener {
        void onClose();
    }
}
