/*
 * Static entry points for starting Alipay and WeChat payments and routing WeChat responses. A
 * screen calls init with itself and a pay type, which registers it on RxBus and sets currentType,
 * the value PayNotice uses to pick its event; onDestroy with the same object reverses this and
 * resets the type to -1. Alipay runs on a new AliPayThread, while WeChat sends a PayReq through a
 * lazily created IWXAPI and reports back through onResp. All state is static, so one payment flow
 * is tracked at a time.
 */
package org.evvovo.v3.pay;

import android.app.Activity;
import android.content.Context;

import com.didiglobal.booster.instrument.ShadowThread;
import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.evvovo.common.bean.OrderPayParamsResponse;

public class PayUtils {

    private static IWXAPI mIWxApi;
    private static AliPayThread aliPayThread;
    public  static String wxAppId;
    private static int currentType = -1;

    /**
     * 订阅事件通知
     */
    public static void init(Object object, int type) {
        // Clearing mIWxApi makes the next registerWXAPP create and register a new instance.
        if (mIWxApi != null) {
            mIWxApi = null;
        }
        currentType = type;
        RxBus.get().register(object);
    }

    public static void registerWXAPP(Context context, String appId) {
        // Only the first call creates the API; a later call with another appId keeps the existing
        // instance until init or onDestroy clears it.
        if (mIWxApi == null) {
            mIWxApi = WXAPIFactory.createWXAPI(context, appId, false);
            mIWxApi.registerApp(appId);
        }
    }

    /**
     * 支付宝支付
     */
    public static void aliPay(Activity activity, String order) {
        aliPay(activity, order, null);
    }

    public static void aliPay(Activity activity, String order, PayNotice.PayCallback callback) {
        // Each call replaces aliPayThread, so onDestroy reaches only the latest thread.
        aliPayThread = new AliPayThread(activity, order, callback);
        // setThreadName renames the thread and returns it, so start is called on the same object.
        ShadowThread.setThreadName(aliPayThread, "\u200borg.evvovo.v3.pay.PayUtils").start();
    }

    /**
     * 微信支付
     */
    public static void wechatPay(Context context, OrderPayParamsResponse.DataEntity.WechatParamsEntity response) {
        registerWXAPP(context, response.appid);
        PayReq req = new PayReq();
        req.appId = response.appid;
        req.partnerId = response.partnerid;
        req.prepayId = response.prepayid;
        req.nonceStr = response.noncestr;
        // The long timestamp is sent as its decimal string, and packageValue is fixed.
        req.timeStamp = String.valueOf(response.timestamp);
        req.packageValue = "Sign=WXPay";
        req.sign = response.sign;
        mIWxApi.sendReq(req);
    }

    public static void onDestroy(Object object) {
        if (null != aliPayThread) {
            aliPayThread.onDestroy();
            aliPayThread = null;
        }
        if (null != mIWxApi) {
            mIWxApi.unregisterApp();
            mIWxApi = null;
        }
        currentType = -1;
        RxBus.get().unregister(object);
    }

    public static void onResp(BaseResp resp) {
        // 5 为微信支付回调类型
        if (resp.getType() == 5) {
            PayLogger.d("wx result errCode : "+resp.errCode +" , errStr:"+resp.errStr);
            if (resp.errCode == 0) {
                PayNotice.paySuccess();
            } else if (resp.errCode == -2) {
                PayNotice.payCancel();
            } else {
                PayNotice.payFailed();
            }
        }
    }

    public static int getCurrentType() {
        return currentType;
    }

    public static String getWxAppId(){
        // Falls back to a fixed default when wxAppId has not been assigned.
        if(wxAppId == null){
            wxAppId = "YOUR_WX_APP_ID";
        }
        return wxAppId;
    }
}
