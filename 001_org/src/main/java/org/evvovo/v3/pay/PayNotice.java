/*
 * Turns a payment outcome into notifications: each entry point posts a result code (1 success, 2
 * confirming, 3 failed, 4 cancelled) to the bus chosen by PayUtils.getCurrentType(), then shows a
 * toast. Types 1 to 5 go through RxBus under a string tag, types 7 and 8 through LiveEventBus
 * typed events. Callers are AliPayHandler and PayUtils.onResp.
 */
package org.evvovo.v3.pay;

import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.hwangjr.rxbus.RxBus;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v5.event.DramaBuyPayEvent;
import org.evvovo.v5.event.EnjoyCardRechargePayEvent;

/**
 * @desc 支付回调
 */
public class PayNotice {
    // 通知修改展示爱赞
    public static final String EVENT_REFRESH_LOVESHOW = "EVENT_REFRESH_LOVESHOW";
    // 通知修改展示 VIP
    public static final String EVENT_REFRESH_VIP = "EVENT_REFRESH_VIP";
    // 通知修改展示 云币
    public static final String EVENT_REFRESH_YUNBI = "EVENT_REFRESH_YUNBI";
    // 通知修改展示 幸运币
    public static final String EVENT_REFRESH_LUCK_COIN = "EVENT_REFRESH_LUCK_COIN";

    /**
     * Tag used by payResult for pay type 5.
     */
    public static final String EVENT_REFRESH_H5_GAME = "EVENT_REFRESH_H5_GAME";

    /**
     * Result 1 is posted before the toast; type 1 also records an analytics event, and type 3 gets
     * a longer message naming the R.string.yunbi resource.
     */
    public static void paySuccess() {
        payResult(1);
        if(PayUtils.getCurrentType() == 1) {
            AnalyticsCore.getInstance().onEvent(EvvovoApplication.getAppContext(), "buy_aizuan_succeed");
        }
        String msg = "";
        if(PayUtils.getCurrentType() == 3 ){
            msg = "支付成功,请到" + EvvovoApplication.getAppContext().getResources().getString(R.string.yunbi) + "明细中查看";
        } else{
            msg = "支付成功";
        }
        showToast(msg);
    }

    public static void payFailed() {
        payResult(3);
        showToast("支付失败");
    }

    public static void payCancel() {
        payResult(4);
        showToast("取消支付");
    }

    public static void payConfirm() {
        payResult(2);
        showToast("支付结果确认中");
    }

    public static void showToast(String msg) {
        // Uses the application context, so no activity reference is needed, and shows through
        // ShadowToast.show instead of toast.show().
        Toast toast = Toast.makeText(EvvovoApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        ShadowToast.show(toast);
    }

    public static void payResult(int result) {
        // For example, type 2 with result 3 posts 3 under EVENT_REFRESH_VIP; a type of -1, 6 or
        // any unmatched value posts no type-specific event.
        switch (PayUtils.getCurrentType()) {
            case 1: // 爱赞充值
                RxBus.get().post(EVENT_REFRESH_LOVESHOW, result);
                break;
            case 2: //VIP开通
                RxBus.get().post(EVENT_REFRESH_VIP, result);
                break;
            case 3: //云币充值
                RxBus.get().post(EVENT_REFRESH_YUNBI,result);
                break;
            case 4: //幸运币
                RxBus.get().post(EVENT_REFRESH_LUCK_COIN,result);
                break;
            case 5: //H5游戏
                RxBus.get().post(EVENT_REFRESH_H5_GAME,result);
                break;
            case 7: // 电视剧支付
                LiveEventBus.get(DramaBuyPayEvent.class).post(new DramaBuyPayEvent(result));
                break;
            case 8:
                LiveEventBus.get(EnjoyCardRechargePayEvent.class).post(new EnjoyCardRechargePayEvent(result));
                break;
        }

        // Posted on every call, whatever the type, with an empty string payload.
        RxBus.get().post("MY_LOAD_LOGIN_STATE", "");
    }

    /**
     * Receives an int result; AliPayThread passes it on to AliPayHandler.
     */
    public interface PayCallback{
        void onResult(int result);
    }
}
