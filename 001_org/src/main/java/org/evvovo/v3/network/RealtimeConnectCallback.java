/*
 * Handles events from a WebSocketHandler connection. On open it sends a signed login message, and
 * it acts on each received JSON message according to its msgType. A block-status update reruns the
 * account login through LoginService. A block config update reloads three app config keys and
 * posts EventMessageUserBlockChange on EventBus once the reload calls back. Most callbacks also
 * report an analytics event under "web_socket_connection", and JSON parse failures are swallowed.
 */
package org.evvovo.v3.network;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.brisarex.yuntu.event.EventMessageUserBlockChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.user.UserSp;
import org.evvovo.v3.service.ConfigService;
import org.evvovo.v3.service.LoginService;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.helper.WebSocketHandler;

public class RealtimeConnectCallback implements WebSocketHandler.CallBack {
    WebSocketHandler handler;
    Context context;
    LoginService loginService;

    public RealtimeConnectCallback(Context context, WebSocketHandler webSocketHandler) {
        handler = webSocketHandler;
        this.context = context;
        // One LoginService is built per callback object and reused by every block-status message.
        loginService = new LoginService(context);
    }

    @Override
    public void onReceiveData(String data) {
        AnalyticsCore.getInstance().onEvent(EvvovoApplication.getAppContext(),"web_socket_connection","reciece_data");
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing msgType reads as "", which matches no branch, so the message is ignored.
            String type = JSONUtils.getString(jsonObject, "msgType", "");
            Logger.e("RealtimeConnectCallback data="+data);
            if("user_tv_block_update".equals(type) || "user_block_status_update".equals(type)){
                loginService.accountLogin();
            }else if ("block_conf_update".equals(type)){
                // The three keys travel as one comma-separated string. The block-change event is
                // posted only from the callback, after the config load reports back.
                ConfigService.getInstance().initAppConf(EvvovoApplication.getAppContext(),"android_block_channel2,android_block_barrage,android_open_barrage", new AsyncHandlerManager.Callback() {
                    @Override
                    public void call() {
                        EventBus.getDefault().post(new EventMessageUserBlockChange());
                    }
                });
            }
        } catch (JSONException e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }

    @Override
    public void onOpen() {
        Utils.Logging("open");
        // The login is sent as soon as the socket opens, and a failure while sending is swallowed.
        String msg = getSocketLoginString("login");
        try {
            AnalyticsCore.getInstance().onEvent(EvvovoApplication.getAppContext(),"web_socket_connection","open_socket_login");
            handler.sendMessage(msg);
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }

    /**
     * Fills the template with seq fixed at 1, the user's default_name, the current timestamp and a
     * sign computed by SignUtils over that same timestamp, so the time and sign fields match. For
     * type "login" the result starts with {"msgType":"login","seq":"1", and ends with "m":"ping"}.
     * type is pasted in unescaped, so it must contain no quote.
     */
    public static String getSocketLoginString(String type) {
        String loginMsgTemplate = "{\"msgType\":\""+type+"\",\"seq\":\"%s\","
                + "\"default_name\":\"%s\",\"time\":\"%d\",\"sign\":\"%s\",\"m\":\"ping\"}";
        int timestamp = SignUtils.getCurrentTime();
        String sign = SignUtils.getTimeSign("WS_SIGN_KEY", timestamp);
        EvvovoApplication.getAppContext()
                .getSharedPreferences(Constants.SHAREPREFERENCE_NAME,
                        Context.MODE_PRIVATE);
        return String.format(loginMsgTemplate, 1,
                UserSp.getInstance().getEntity().getDefault_name(), timestamp, sign);
    }

    @Override
    public void onError() {
        AnalyticsCore.getInstance().onEvent(EvvovoApplication.getAppContext(),"web_socket_connection","connect_error");
        Utils.Logging("ERROR...");
    }

    @Override
    public void onClose() {
        AnalyticsCore.getInstance().onEvent(EvvovoApplication.getAppContext(),"web_socket_connection","socket_close");
        Utils.Logging("CLOSED...");
    }

    /**
     * Maps each Handler to one pending Runnable. removeRunnbale cancels every entry and then
     * empties the map, so a second call finds nothing to cancel.
     */
    class HandlerManager {
        Map<Handler, Runnable> handlerItem = new HashMap<Handler, Runnable>();
        void removeRunnbale() {
            Set<Entry<Handler, Runnable>> entrySet = handlerItem.entrySet();
            for (Entry<Handler, Runnable> entry : entrySet) {
                Handler handler2 = entry.getKey();
                Runnable runnable = entry.getValue();
                handler2.removeCallbacks(runnable);
            }
            handlerItem.clear();
        }
    }
}
