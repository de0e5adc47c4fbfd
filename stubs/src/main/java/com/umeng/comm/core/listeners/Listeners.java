package com.umeng.comm.core.listeners;

import com.umeng.comm.core.nets.Response;

/** Stand-in for the Umeng Community SDK (discontinued, not served): request callbacks. */
public final class Listeners {
  public interface FetchListener<T> {
    void onStart();

    void onComplete(T response);
  }

  private Listeners() {
  }

  public interface CommListener {
    void onStart();

    void onComplete(Response response);
  }

  public abstract static class SimpleFetchListener<T> {
    public void onStart() {
    }

    public abstract void onComplete(T response);
  }
}
