/*
 * Downloads one APK in a single blocking call and records failure instead of throwing; the caller
 * reads the error code, message, size, time and status afterwards. Bytes stream into the target
 * path plus ".tmp", progress goes to the optional listener, and the file is renamed to the target
 * once the stream ends. On any recorded error, the temporary file is deleted.
 */
package com.qq.e.v2.plugin.download.transfer.core;

import android.os.SystemClock;

import com.qq.e.v2.plugin.download.transfer.DownloadProgressListener;
import com.qq.e.v2.plugin.download.transfer.request.ApkDownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Fetches one APK over HTTP into a .tmp file, renamed when complete. Errors are bits: network ones
 * in the upper 16 (0x10000 connect, 0x20000 HTTP status, 0x40000 read), storage ones below
 * (0x1000 write, 0x2000 rename).
 */
public final class ApkDownloader {
  public static final int ERR_CONNECT = 0x10000;
  public static final int ERR_HTTP = 0x20000;
  public static final int ERR_READ = 0x40000;
  public static final int ERR_WRITE = 0x1000;
  public static final int ERR_RENAME = 0x2000;

  private final ApkDownloadRequest request;
  private final DownloadConfig config;
  private DownloadProgressListener progressListener;
  private int errorCode;
  private String errorMessage = "";
  private long timeCost;
  private long totalSize;
  private int httpStatus;

  public ApkDownloader(ApkDownloadRequest request, DownloadConfig config) {
    this.request = request;
    this.config = config;
  }

  public void setProgressListener(DownloadProgressListener listener) {
    this.progressListener = listener;
  }

  public void download() {
    long start = SystemClock.elapsedRealtime();
    File target = request.getTarget();
    // The target is not touched until the rename, so a failed run leaves no partial file under the
    // final name.
    File tmp = new File(target.getPath() + ".tmp");
    HttpURLConnection conn = null;
    try {
      try {
        conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        conn.setConnectTimeout(config.connectTimeout);
        conn.setReadTimeout(config.readTimeout);
        if (request.getOptions() != null) {
          for (Map.Entry<String, String> h : request.getOptions().entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
          }
        }
        // Asking for the response code sends the request; any IOException up to this point counts
        // as a connect error.
        httpStatus = conn.getResponseCode();
      } catch (IOException e) {
        fail(ERR_CONNECT, e);
        return;
      }
      // Only 200 counts as success; a 206 and a 404 both give ERR_HTTP.
      if (httpStatus != HttpURLConnection.HTTP_OK) {
        fail(ERR_HTTP, new IOException("HTTP " + httpStatus));
        return;
      }
      // -1 when the server sends no length, and progress is then not reported.
      long total = conn.getContentLength();
      InputStream in;
      OutputStream out;
      try {
        in = conn.getInputStream();
      } catch (IOException e) {
        fail(ERR_READ, e);
        return;
      }
      try {
        out = new FileOutputStream(tmp);
      } catch (IOException e) {
        fail(ERR_WRITE, e);
        close(in);
        return;
      }
      byte[] buf = new byte[config.bufferSize];
      try {
        int n;
        while (true) {
          try {
            n = in.read(buf);
          } catch (IOException e) {
            fail(ERR_READ, e);
            // Returning here still runs both finally blocks: the streams are closed, the
            // connection is dropped and the temporary file is deleted.
            return;
          }
          if (n < 0) {
            break;
          }
          try {
            out.write(buf, 0, n);
          } catch (IOException e) {
            fail(ERR_WRITE, e);
            return;
          }
          totalSize += n;
          // For example, 8192-byte reads of a 65536-byte file report (8192, 65536), then (16384,
          // 65536), and so on.
          if (progressListener != null && total > 0) {
            progressListener.onProgress(totalSize, total);
          }
        }
      } finally {
        close(in);
        close(out);
      }
      // The streams are already closed here, so the rename moves the complete file.
      if (!tmp.renameTo(target)) {
        fail(ERR_RENAME, new IOException("can not rename " + tmp));
      }
    } finally {
      if (conn != null) {
        conn.disconnect();
      }
      // Any recorded error, a failed rename included, removes the temporary file.
      if (errorCode != 0) {
        tmp.delete();
      }
      // Measured on every path, early returns included.
      timeCost = SystemClock.elapsedRealtime() - start;
    }
  }

  private void fail(int code, Exception e) {
    errorCode |= code;
    // String.valueOf turns a null exception message into "null".
    errorMessage = String.valueOf(e.getMessage());
  }

  private static void close(java.io.Closeable c) {
    try {
      c.close();
    } catch (IOException ignored) {
    }
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  /** Time the download took, in ms. */
  public long getTcs() {
    return timeCost;
  }

  /** Bytes received. */
  public long getTs() {
    return totalSize;
  }

  public String getDownloadInfo() {
    // For example, "status=200;bytes=65536;ms=1200".
    return "status=" + httpStatus + ";bytes=" + totalSize + ";ms=" + timeCost;
  }
}
