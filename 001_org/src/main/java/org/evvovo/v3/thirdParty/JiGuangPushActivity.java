/*
 * Opens from a push-notification tap and pulls the message text from the launch intent. It hands
 * the nested extras to WrapUmengNotificationClickHandler, which starts the real destination. The
 * activity itself shows nothing and finishes once handling is done.
 */
package org.evvovo.v3.thirdParty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.evvovo.common.utils.JSONUtils;
import org.evvovo.v5.activity.source.HomeActivity;

import timber.log.Timber;

public class JiGuangPushActivity extends Activity {
    private static final String KEY_EXTRAS = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOpenClick();
    }

    private void handleOpenClick() {
        Timber.d( "用户点击打开了通知");
        String message = null;
        // The intent data URI takes priority; the JMessageExtra extra is read only when the data
        // is absent or gives an empty string.
        if (getIntent().getData() != null) {
            message = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(message) && getIntent().getExtras() != null) {
            message = getIntent().getExtras().getString("JMessageExtra");
        }
        Timber.w( "msg content is %s", String.valueOf(message));
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            // Unwraps two levels, n_extras from the message and then extra inside it, with "{}"
            // passed as the fallback at each step.
            String extras  = JSONUtils.getString(message, KEY_EXTRAS, "{}");
            WrapUmengNotificationClickHandler notificationClickHandler = new WrapUmengNotificationClickHandler();
            try {
                notificationClickHandler.handleAction(this, JSONUtils.getString(extras, "extra", "{}"));
            } catch (Exception ee) {
                Timber.e( ee);
                // Should handleAction throw, the tap falls back to opening HomeActivity in a new
                // task.
                Intent intent = new Intent();
                intent.setClass(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            Timber.e( e);
        }
        finish();
    }
}
