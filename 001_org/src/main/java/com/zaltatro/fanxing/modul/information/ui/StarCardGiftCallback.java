/*
 * Handles the result of collecting the star card gift. Both outcomes first dismiss the progress
 * dialog. Success swaps the badge to its disabled drawable, shows a toast and asks UserInfoHelper
 * to refresh. Failure shows the server's message, or a fixed text when that message is empty.
 */
package com.zaltatro.fanxing.modul.information.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoHelper;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** The star card gift was collected: the badge turns grey and the coins are fetched again. */
final class StarCardGiftCallback implements ProtocolCallback {
	private final MyInformationActivity activity;

	StarCardGiftCallback(MyInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.dismissDialog();
		activity.starCardGiftView.setImageResource(R.drawable.fx_info_star_card_disable);
		activity.toast = ToastUtils.makeToast(activity, "领取成功");
		UserInfoHelper.refresh(activity);
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.dismissDialog();
		activity.toast = ToastUtils.makeToast(activity, TextUtils.isEmpty(errorMessage) ? "领取失败" : errorMessage);
	}
}
