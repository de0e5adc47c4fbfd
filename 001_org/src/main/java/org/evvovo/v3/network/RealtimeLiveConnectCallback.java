/*
 * Handles events from a TVLiveWebSocketHandler connection. On open it logs in with a signed
 * message carrying the user's serial id, and it dispatches each received JSON message by msgType.
 * Gift comments go out on RxBus under "GET_NEW_COMMENT", interaction gifts under "SEND_GIFT", and
 * a login reply posts EventMessageSocketChange(1) on EventBus. Chat messages are parsed into
 * DanmuClientBean and dropped when teen mode is on. Any exception during parsing or dispatch is
 * caught, printed and logged.
 */
package org.evvovo.v3.network;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;

import org.brisarex.yuntu.event.EventMessageSocketChange;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.user.UserSp;
import org.evvovo.v4.bean.ChannelMsgSendGiftBean;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.TVLiveWebSocketHandler;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.bean.DanmuClientBean;

public class RealtimeLiveConnectCallback implements TVLiveWebSocketHandler.CallBack {
    TVLiveWebSocketHandler handler;
    Context context;

    public RealtimeLiveConnectCallback(Context context, TVLiveWebSocketHandler webSocketHandler) {
        handler = webSocketHandler;
        this.context = context;
    }

    @Override
    public void onReceiveData(String message) {
        // Null or empty messages are dropped before any JSON parsing.
        if (message == null || Utils.isEmpty(message)) {
            return;
        }
        try {
            Logger.e("RealtimeLiveConnectCallback_onReceiveData : "+message);
            JSONObject jsonObject = new JSONObject(message);
            // getString throws when msgType is absent, which lands in the outer catch and drops
            // the message.
            String type = jsonObject.getString("msgType");
            String objectStr ;
            // If getString throws for data, the nested object's JSON text is used instead. If data
            // is absent, both calls throw and the outer catch drops the message.
            try {
                objectStr = jsonObject.getString("data");
            }catch (Exception e){
                objectStr = jsonObject.getJSONObject("data").toString();
            }
            if (type.equals("sendMsg")) {
                //send message
                if (objectStr != null) {
                    DanmuClientBean bean = GsonManager.getInstance().fromJson(objectStr, DanmuClientBean.class);
                    if (bean == null) return;
                    // Teen mode is checked only after parsing, so a malformed chat payload still
                    // reaches the catch.
                    if(UserSp.getInstance().isTeenModeOpen()){
                        return;
                    }
                    if(bean.getType().equals("1")){
                        if(bean.getUserId().equals(UserSp.getInstance().getEntity().serial_id)){
                        }else{
                        }
                    }else if(bean.getType().equals("14")){
                    }
                }

            } else if (type.equals("loveshowGift")) {
                // The raw payload text is posted, not a parsed bean.
                RxBus.get().post("GET_NEW_COMMENT",objectStr);
            } else if (type.equals("login")) {
                EventBus.getDefault().post(new EventMessageSocketChange(1));
            } else if (type.equals("sendInteractionGift")) {
                // The payload is converted to ChannelMsgSendGiftBean and posted as is to SEND_GIFT
                // subscribers.
                ChannelMsgSendGiftBean bean = GsonManager.getInstance().convert(objectStr,ChannelMsgSendGiftBean.class);
                RxBus.get().post("SEND_GIFT",bean);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.e("消息json转化失败了");
        }
    }

    @Override
    public void onOpen() {
        String msg = getSocketLoginString("login");
        Logger.e("RealtimeLiveConnectCallback: onOpen: "+msg);
        try {
            handler.sendMessage(msg);
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        Logger.e("RealtimeLiveConnectCallback: onError");
    }

    @Override
    public void onClose() {
        Logger.e("RealtimeLiveConnectCallback: onClose");
    }

    /**
     * Has the same shape as the other callback's login string, but without seq or default_name;
     * userId carries the serial id. For example:
     * {"msgType":"login","userId":"<id>","time":"<t>","sign":"<sign>","m":"ping"}.
     */
    public static String getSocketLoginString(String type) {
        String loginMsgTemplate = "{\"msgType\":\""+type+"\",\"userId\":\"%s\","
                +"\"time\":\"%d\",\"sign\":\"%s\",\"m\":\"ping\"}";
        int timestamp = SignUtils.getCurrentTime();
        String sign = SignUtils.getTimeSign("WS_SIGN_KEY",timestamp);
        EvvovoApplication.getAppContext()
                .getSharedPreferences(Constants.SHAREPREFERENCE_NAME,
                        Context.MODE_PRIVATE);
        return String.format(loginMsgTemplate, UserSp.getInstance().getEntity().getSerial_id(),timestamp,sign);
    }

    /**
     * Reports false when no handler was given, and otherwise whatever the handler reports.
     */
    public boolean isConnect() {
        if (handler != null) {
            return handler.isConnect();
        }
        return false;
    }
}
