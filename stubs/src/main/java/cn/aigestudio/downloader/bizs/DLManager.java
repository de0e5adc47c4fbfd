package cn.aigestudio.downloader.bizs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import cn.aigestudio.downloader.interfaces.IDListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for AigeStudio's DLManager (not served): downloads a URL into dir/fileName on a background thread
 * with OkHttp, reporting prepare, start, progress (percent), stop and finish or error on the main thread.
 */
public final class DLManager {
  public static final int ERROR_HTTP = 1;
  public static final int ERROR_IO = 2;
  private static DLManager instance;
  private final OkHttpClient client = new OkHttpClient();
  private final ExecutorService pool = Executors.newFixedThreadPool(2);
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Map<String, Boolean> stopped = new ConcurrentHashMap<>();

  private DLManager() {
  }

  public static synchronized DLManager getInstance(Context context) {
    if (instance == null) {
      instance = new DLManager();
    }
    return instance;
  }

  public void dlStart(String fileName, String url, String dirPath, IDListener listener) {
    stopped.remove(url);
    main.post(listener::onPrepare);
    pool.execute(() -> {
      File dir = new File(dirPath);
      dir.mkdirs();
      File target = new File(dir, fileName);
      try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
          int code = response.code();
          main.post(() -> listener.onError(ERROR_HTTP, "HTTP " + code));
          return;
        }
        long length = body.contentLength();
        String realUrl = response.request().url().toString();
        main.post(() -> listener.onStart(fileName, realUrl, (int) length));
        long done = 0;
        int lastPercent = -1;
        // One connection, and the file is rewritten from byte 0 on each start; AigeStudio's
        // DLManager splits a download across threads and resumes a stopped one.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
          byte[] buf = new byte[8192];
          for (int n; (n = in.read(buf)) > 0; ) {
            if (stopped.containsKey(url)) {
              int p = lastPercent;
              main.post(() -> listener.onStop(p));
              return;
            }
            out.write(buf, 0, n);
            done += n;
            int percent = length > 0 ? (int) (done * 100 / length) : 0;
            if (percent != lastPercent) {
              lastPercent = percent;
              int p = percent;
              main.post(() -> listener.onProgress(p));
            }
          }
        }
        main.post(() -> listener.onFinish(target));
      } catch (Exception e) {
        main.post(() -> listener.onError(ERROR_IO, String.valueOf(e.getMessage())));
      }
    });
  }

  public void dlStop(String url) {
    stopped.put(url, Boolean.TRUE);
  }
}
