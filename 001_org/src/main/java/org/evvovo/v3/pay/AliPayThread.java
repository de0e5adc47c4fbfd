/*
 * Runs the blocking Alipay PayTask.pay call on its own thread and forwards the raw result string
 * to an AliPayHandler as a SDK_ALIPAY_FLAG message. The handler is created in the constructor,
 * before start, so it uses the constructing thread's looper.
 */
package org.evvovo.v3.pay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * @desc 支付宝线程
 */

public class AliPayThread extends Thread {

	private Activity context;
	private AliPayHandler handler;
	private PayNotice.PayCallback payCallback;
	private String orderInfo;

	public AliPayThread(Activity context, String orderInfo) {
		super("\u200borg.evvovo.v3.pay.AliPayThread");
		this.context = context;
		this.orderInfo = orderInfo;
		initHandler();
	}

	public AliPayThread(Activity context, String orderInfo, PayNotice.PayCallback payCallback) {
		super("\u200borg.evvovo.v3.pay.AliPayThread");
		this.context = context;
		this.orderInfo = orderInfo;
		this.payCallback = payCallback;
		initHandler();
	}

	/**
	 * The null check keeps a single handler per thread instance, even if this is called more than
	 * once.
	 */
	private void initHandler() {
		if (null == this.handler) {
			this.handler = new AliPayHandler(this.context,payCallback);
		}
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(this.context);
		// 调用支付宝支付方法，同步返回支付信息
		String result = alipay.pay(this.orderInfo, true);
		PayLogger.d("Pay alipay result: "+result);
		// 构造Message 发送，标记为支付宝支付，和支付结果
		Message message = new Message();
		message.what = AliPayHandler.SDK_ALIPAY_FLAG;
		message.obj = result;
		// Hands the result back to the handler's looper thread, where AliPayHandler parses it.
		this.handler.sendMessage(message);
	}

	public void onDestroy() {
		if (null != this.handler) {
			// A null token clears every pending message, so a result not yet delivered is dropped;
			// a pay call already running is not stopped.
			this.handler.removeCallbacksAndMessages(null);
		}
	}
}
