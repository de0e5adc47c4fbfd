/*
 * Downloads the content of a URL on its own thread, writes it to fileName in the app's internal
 * files directory, then calls the optional callback. fileName, strUrl and callback are read only
 * inside run, so setFileName and setCallback must be called before start() to take effect. Any
 * failure while connecting, reading or writing ends the thread quietly with no callback, and both
 * streams are closed in finally either way.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileBackground extends Thread {
	private File file;
	private String strUrl;
	private String fileName;

	private String currentTempFilePath = "";
	private Context context;

	private AsyncHandlerManager.Callback callback;

	public DownloadFileBackground(Context context, String fileName, String strUrl) {
		super("\u200borg.stagex.danmaku.helper.DownloadFileBackground");
		this.context = context;
		this.fileName = fileName;
		this.strUrl = strUrl;
	}

	@Override
	public void run() {
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			URL url = new URL(strUrl);
			URLConnection conn = url.openConnection();
			conn.connect();
			is = conn.getInputStream();
			if (is == null) throw new RuntimeException("stream is null");
			// An existing file with this name is overwritten, because FileOutputStream truncates
			// it when opening.
			currentTempFilePath = context.getFilesDir().getAbsolutePath() + File.separator + fileName;
			file = new File(currentTempFilePath);
			fos = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			while (true) {
				// read returns -1 at end of stream and, with a non-empty buffer, does not return
				// 0, so the loop ends only when the whole body has been copied in chunks of up to
				// 1024 bytes.
				int count = is.read(buf);
				if (count <= 0)
					break;
				fos.write(buf, 0, count);
			}

		} catch (Exception ex) {
			// The return skips the callback, but finally still closes the streams before the
			// thread ends.
			return;
		} finally {
			try {
				if (is != null) is.close();
				if (fos != null) fos.close();
			} catch (Exception e) {
				// ignore
			}
		}

		// The callback runs only when the download and write completed without throwing.
		if (callback != null) {
			callback.call();
		}
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setCallback(AsyncHandlerManager.Callback callback) {
		this.callback = callback;
	}
}
