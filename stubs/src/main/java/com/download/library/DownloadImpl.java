package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for AgentWeb's Downloader (not served): downloads the URL to the target file on a background
 * thread with OkHttp, reporting start, status, progress and the result on the main thread.
 */
public final class DownloadImpl {
  private static DownloadImpl instance;
  private final OkHttpClient client = new OkHttpClient();
  private final Handler main = new Handler(Looper.getMainLooper());

  private DownloadImpl() {
  }

  public static synchronized DownloadImpl getInstance(Context context) {
    if (instance == null) {
      instance = new DownloadImpl();
    }
    return instance;
  }

  public Task url(String url) {
    Task t = new Task();
    t.url = url;
    return t;
  }

  /** One download. */
  public final class Task extends Extra {
    public Task target(String path) {
      this.target = path;
      return this;
    }

    /**
     * run never reads uniquePath or forceDownload and always overwrites target, whereas the
     * library acts on both.
     */
    public Task setUniquePath(boolean unique) {
      this.uniquePath = unique;
      return this;
    }

    public Task setForceDownload(boolean force) {
      this.forceDownload = force;
      return this;
    }

    public void enqueue(DownloadListenerAdapter l) {
      Task extra = this;
      new Thread(() -> run(extra, l), "download").start();
    }
  }

  private void run(Task t, DownloadListenerAdapter l) {
    long start = SystemClock.elapsedRealtime();
    File file = new File(t.target);
    // Makes one attempt, with no retry or resume, unlike the library.
    try (Response r = client.newCall(new Request.Builder().url(t.url).build()).execute()) {
      ResponseBody body = r.body();
      if (!r.isSuccessful() || body == null) {
        throw new IOException("HTTP " + r.code());
      }
      long length = body.contentLength();
      String type = body.contentType() == null ? null : body.contentType().toString();
      main.post(() -> {
        l.onStart(t.url, null, r.header("Content-Disposition"), type, length, t);
        l.onDownloadStatusChanged(t, DownloadListenerAdapter.STATUS_DOWNLOADING);
      });
      File parent = file.getParentFile();
      if (parent != null) {
        parent.mkdirs();
      }
      long done = 0;
      try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
          out.write(buf, 0, n);
          done += n;
          long d = done;
          long used = SystemClock.elapsedRealtime() - start;
          main.post(() -> l.onProgress(t.url, d, length, used));
        }
      }
      main.post(() -> {
        l.onDownloadStatusChanged(t, DownloadListenerAdapter.STATUS_SUCCESSFUL);
        l.onResult(null, Uri.fromFile(file), t.url, t);
      });
    } catch (Exception e) {
      main.post(() -> {
        l.onDownloadStatusChanged(t, DownloadListenerAdapter.STATUS_ERROR);
        l.onResult(e, null, t.url, t);
      });
    }
  }
}
