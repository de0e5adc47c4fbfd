/*
 * Handles the server reply to a user-detail field update. When error_code is 1 it stores the new
 * value in SharedPreferences and runs an optional callback; any other code shows a failure toast
 * and reports an analytics event. The preference key travels as the KEY_PREFS_TO_SAVE extra of the
 * Intent passed as logoutIntent, so without that extra nothing is stored. Blank or unparsable
 * replies are ignored with no toast.
 */
package org.evvovo.v3.network;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.StringHttpResponseHandler;

public class UpdateUserDetailsResponeHandler extends StringHttpResponseHandler {
    public static final String URL_TO_UPDATE_DETAIL_FIELD = "v3/account/update_detail_field";
    private AsyncHandlerManager.Callback callback;
    private Context context;
    private Object item;
    private SharedPreferences sp;
    private Intent logoutIntent;

    /**
     * On success, item is saved in sp under the key the intent carries as KEY_PREFS_TO_SAVE; this
     * form has no callback.
     */
    public UpdateUserDetailsResponeHandler(Context context, Object item, SharedPreferences sp, Intent logoutIntent) {
        this(context, item, sp, logoutIntent, null);
    }

    /**
     * callback may be null; it runs only after a reply with error_code 1.
     */
    public UpdateUserDetailsResponeHandler(Context context, Object item, SharedPreferences sp, Intent logoutIntent, AsyncHandlerManager.Callback callback) {
        this.context = context;
        this.item = item;
        this.sp = sp;
        this.logoutIntent = logoutIntent;
        this.callback = callback;
    }


    @Override
    public void onFailure(String content, Throwable error) {
        ShadowToast.show(Toast.makeText(context, "网络无法连接，保存失败", Toast.LENGTH_SHORT));
        AnalyticsCore.getInstance().onEvent(context, "update_user_detail_feild", "onFailure");
    }

    @Override
    public void onSuccess(String content) {
        if (StringUtils.isBlank(content)) {
            return;
        }
        JSONObject json = null;
        try {
            // A parse failure leaves json null, so the reply is dropped with no toast or event.
            json = new JSONObject(content);
        } catch (JSONException e) {
            if (Constants.Debug) e.printStackTrace();
        }
        if (json != null) {
            // A missing error_code reads as 0 and is treated as a server error, logged as
            // "serverError:0".
            int error_code = JSONUtils.getInt(json, "error_code", 0);
            if (error_code == 1) {
                String key = logoutIntent != null ? logoutIntent.getStringExtra("KEY_PREFS_TO_SAVE") : null;
                // All of sp, key and item must be non-null to store anything, yet the callback
                // below still runs when any of them is null.
                if (sp != null && key != null && item != null) {
                    // a Boolean item (the sex flag) is kept as a boolean, as its readers get it
                    if (item instanceof Boolean) {
                        sp.edit().putBoolean(key, (Boolean) item).apply();
                    } else {
                        // Any other item is stored as its String.valueOf text, so Integer 25
                        // becomes "25".
                        sp.edit().putString(key, String.valueOf(item)).apply();
                    }
                }
                if (callback != null) {
                    callback.call();
                }
            } else {
                ShadowToast.show(Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT));
                AnalyticsCore.getInstance().onEvent(context, "update_user_detail_feild", "serverError:" + error_code);
            }
        }
    }

}
