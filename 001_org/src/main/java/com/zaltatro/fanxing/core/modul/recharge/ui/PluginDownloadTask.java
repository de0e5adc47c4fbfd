/*
 * Fetches a file with OkHttp on the AsyncTask worker thread and streams it into target. On the UI
 * thread it then closes the progress dialog, and either hands the file to installApk or deletes it
 * and shows a toast.
 */
package com.zaltatro.fanxing.core.modul.recharge.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zaltatro.fanxing.core.common.utils.IoUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads the UnionPay plugin APK, then offers it for installing. */
final class PluginDownloadTask extends AsyncTask<Void, Void, Boolean> {
	private final UnionpayActivity activity;
	private final String url;
	private final File target;
	private final ProgressDialog dialog;

	PluginDownloadTask(UnionpayActivity activity, String url, File target, ProgressDialog dialog) {
		this.activity = activity;
		this.url = url;
		this.target = target;
		this.dialog = dialog;
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		InputStream in = null;
		OutputStream out = null;
		try {
			// A blocking execute is allowed because doInBackground runs off the main thread. A
			// non-successful status or a missing body returns false before target is opened.
			Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
			if (!response.isSuccessful() || response.body() == null) {
				return false;
			}
			in = response.body().byteStream();
			out = new FileOutputStream(target);
			// The copy runs in 8 KB chunks until read returns -1 at end of stream, so the whole
			// file is never held in memory.
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			IoUtils.close(in);
			IoUtils.close(out);
		}
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// The file is installed only if the download finished and isUnionpayPackage accepts its
		// path. Otherwise the partial or rejected file is deleted and a toast reports the failure.
		if (ok && activity.isUnionpayPackage(target.getPath())) {
			activity.installApk(target);
		} else {
			target.delete();
			ToastUtils.show(activity, "下载银联支付插件失败");
		}
	}
}
