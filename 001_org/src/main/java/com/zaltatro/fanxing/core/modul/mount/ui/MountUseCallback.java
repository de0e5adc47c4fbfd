/*
 * Result of using one mount. On success it marks that mount as the only one in use across the
 * adapter's data and redraws. On failure it shows the server's message or a fixed fallback. Both
 * paths close the progress dialog first.
 */
package com.zaltatro.fanxing.core.modul.mount.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.mount.entity.MountInfo;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

final class MountUseCallback implements ProtocolCallback {
	private final MountMyListActivity activity;
	private final MountInfo info;

	MountUseCallback(MountMyListActivity activity, MountInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onSuccess(JSONObject data) {
		MountMyListActivity.dismissProgressDialog(activity);
		// Matching is by identity: info must be the same object the adapter holds. Example: with
		// mounts A, B and C where A was in use, using C leaves A at 0, B at 0 and C at 1.
		for (MountInfo m : activity.mountAdapter.getData()) {
			m.isUsing = m == info ? 1 : 0;
		}
		activity.mountAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		MountMyListActivity.dismissProgressDialog(activity);
		ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "操作失败" : errorMessage);
	}
}
