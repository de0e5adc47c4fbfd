package com.umeng.login.common;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): work off the main thread, before and after steps on the caller's and the main thread. */
public abstract class UMAsyncTask<Result> {
  private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "UMAsyncTask");
    t.setDaemon(true);
    return t;
  });

  protected void onPreExecute() {
  }

  protected abstract Result doInBackground();

  protected void onPostExecute(Result result) {
  }

  public final UMAsyncTask<Result> execute() {
    Handler main = new Handler(Looper.getMainLooper());
    onPreExecute();
    WORKERS.execute(() -> {
      Result result = doInBackground();
      main.post(() -> onPostExecute(result));
    });
    return this;
  }
}
