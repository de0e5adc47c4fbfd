/*
 * Receives the Alipay result string that AliPayThread posts, parses it into AliPayResult and maps
 * its resultStatus to one PayNotice outcome, which broadcasts the result by pay type and shows a
 * toast. Status 9000 leads to success and 8000 to the confirming state; other statuses are checked
 * further before falling to failure.
 */
package org.evvovo.v3.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.melvetor.danmaku.helper.Utils;

/**
 * @desc 支付宝支付结果接收
 */
public class AliPayHandler extends Handler {

	/**
	 * 支付宝支付标识
	 */
	public static final int SDK_ALIPAY_FLAG = 1;
	/**
	 * Read inside handleMessage for the installed-app check, so it must be non-null before a
	 * status other than 9000 or 8000 arrives; the no-arg constructor leaves it null.
	 */
	private Context context;
	private PayNotice.PayCallback payCallback;

	public AliPayHandler() {
	}

	public AliPayHandler(Context context, PayNotice.PayCallback callback) {
		// super() binds this handler to the looper of the constructing thread, and AliPayThread
		// builds it in its own constructor, so results are handled on the caller's thread rather
		// than the payment thread.
		super();
		this.payCallback = callback;
		this.context=context;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		switch (msg.what) {
		case SDK_ALIPAY_FLAG: {
			PayLogger.d("Ali pay result:" + msg.obj);
			// 接收支付宝支付返回结果
			AliPayResult aliPayResult = new AliPayResult((String) msg.obj);
			// 判断resultStatus 为“9000”则代表支付成功
			String resultStatus = aliPayResult.getResultStatus();
			if (TextUtils.equals(resultStatus, "9000")) {
				PayNotice.paySuccess();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				PayNotice.payConfirm();
			}else if(!Utils.isAppInstalled(context.getApplicationContext(),"com.eg.android.AlipayGphone") && TextUtils.equals(resultStatus, "4001")){
				PayNotice.paySuccess();
			}
			else {
				PayNotice.payFailed();
			}
			break;
		}
		default:
			break;
		}
	}

	private void onResult(int status) {
		if (null != this.payCallback) {
			this.payCallback.onResult(status);
		}
	}
}
