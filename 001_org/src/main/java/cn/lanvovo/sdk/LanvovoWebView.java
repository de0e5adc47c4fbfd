/*
 * Connects two JavaScript bridge events from the page to native payment SDKs. The "nativePay"
 * handler runs the Alipay PayTask on a new thread and posts the numeric result status through
 * mHandler, where the page's callback gets it as text. enableWechatPayFeature creates the PayReq
 * and WeChat API object and registers "payWithWechat", whose handler fills and sends the request.
 * The outcome reaches the page only when the host calls executeWechatPayResult with the stored
 * callback.
 */
package cn.lanvovo.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import cn.lanvovo.sdk.alipay.PayResult;
import cn.lanvovo.sdk.alipay.PayUtils;
import cn.lanvovo.sdk.base.Logger;
import cn.lanvovo.sdk.base.LanvovoCallBack;
import cn.lanvovo.sdk.bridge.LanvovoJSBridgeHandler;
import cn.lanvovo.sdk.bridge.LanvovoJSBridgeWebView;

import com.alipay.sdk.app.PayTask;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class LanvovoWebView extends LanvovoJSBridgeWebView {
	private final String TAG = "LanvovoWebView";
	/**
	 * Set by whichever enable method runs first; later calls keep that first activity.
	 */
	private Activity hostActivity = null;
	private static final int SDK_PAY_FLAG = 1;
	// 微信支付需要使用的字段
	private IWXAPI msgApi;
	private PayReq req;
	/**
	 * Holds only the latest WeChat payment callback; each new payment replaces it.
	 */
	private LanvovoCallBack wechatPayCallback;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				LanvovoCallBack cb = (LanvovoCallBack) msg.obj;
				String resultStatus = String.valueOf(msg.arg1);

				cb.onCallBack(resultStatus);
				break;
			}
			default:
				break;
			}
		}
	};

	public LanvovoWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LanvovoWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LanvovoWebView(Context context) {
		super(context);
	}

	private void aliPay(final String aliData, final LanvovoCallBack callBack) {
		if (this.hostActivity == null) {
			Logger.w(TAG, "您还没有开启支付宝支付功能，请使用 enableAliPay 方法开始支付宝支付功能");
		}
		final String payInfo = PayUtils.getPayInfo(aliData);
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(LanvovoWebView.this.hostActivity);
				// 调用支付接口，获取支付结果
				String resultJustPay = alipay.pay(payInfo, true);
				PayResult payResult = new PayResult(resultJustPay);

				String resultStatus = payResult.getResultStatus();
				Message msg = new Message();
				// The status must parse as an int to fit arg1; handleMessage turns it back into
				// text.
				msg.arg1 = Integer.parseInt(resultStatus);
				msg.what = SDK_PAY_FLAG;
				msg.obj = callBack;
				LanvovoWebView.this.mHandler.sendMessage(msg);
			}
		};
		// The pay call and result parsing run on a separate thread; only the callback passes
		// through mHandler.
		final Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void enableAliPayFeature(final Activity activity) {
		if (this.hostActivity == null) {
			this.hostActivity = activity;
		}

		this.registerEvent("nativePay", new LanvovoJSBridgeHandler() {
			public void handler(String data, final LanvovoCallBack cb) {
				Logger.d(TAG, "来自微猫商城页面的订单数据" + data);
				LanvovoWebView.this.aliPay(data, cb);
			}
		});
	}

	/**
	 * 微信支付回调
	 * 
	 * @param errCode
	 *            微信支付参数
	 */
	public void executeWechatPayResult(int errCode) {
		if (this.wechatPayCallback != null) {
			// A code of 0 is reported as "9000"; any other code is passed on as its decimal text.
			if (errCode == 0) {
				// 微猫调用的微信支付控制逻辑
				this.wechatPayCallback.onCallBack("9000");
			} else {
				this.wechatPayCallback.onCallBack(String.valueOf(errCode));
			}
		}
	}

	/**
	 * 微信支付参数请求API
	 * 
	 * @param wechatPayData
	 *            由前台提供的支付参数
	 */
	private void wechatPay(final String wechatPayData,
			final LanvovoCallBack callBack) {
		// Stored before sending so that executeWechatPayResult can answer this payment later.
		this.wechatPayCallback = callBack;
		try {
			// Fields come from the "order" object; a missing one throws JSONException, which is
			// printed, and no request is sent.
			JSONObject ordersObj = NBSJSONObjectInstrumentation.init(wechatPayData)
					.getJSONObject("order");

			final String appId = ordersObj.getString("appId");

			req.appId = appId;
			req.partnerId = ordersObj.getString("partnerId");
			req.prepayId = ordersObj.getString("prepayId");
			req.packageValue = ordersObj.getString("packageStr");
			req.nonceStr = ordersObj.getString("nonceStr");
			req.timeStamp = ordersObj.getString("timeStamp");
			req.sign = ordersObj.getString("paySign");

			this.msgApi.registerApp(appId);
			this.msgApi.sendReq(req);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开启微信支付功能的API接口： 初始化支付所需要用到的JSON参数
	 * 
	 * @param activity
	 *            微信支付的载体Activity
	 */
	public void enableWechatPayFeature(final Activity activity) {
		if (this.hostActivity == null) {
			this.hostActivity = activity;
		}
		// A new PayReq and API object replace any from an earlier call; wechatPay fills and sends
		// through them.
		this.req = new PayReq();
		this.msgApi = WXAPIFactory.createWXAPI(this.hostActivity, null);
		this.registerEvent("payWithWechat", new LanvovoJSBridgeHandler() {
			public void handler(String data, final LanvovoCallBack cb) {
				Logger.d(TAG, "来自微猫商城页面的订单数据" + data);
				LanvovoWebView.this.wechatPay(data, cb);
			}
		});
	}
}
