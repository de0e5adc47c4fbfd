package com.umeng.comm.core;

import android.graphics.Bitmap;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the community service; it cannot be reached here, so each request answers with an error code. */
public class CommunitySDK {
  /** Reports a feed as spam. */
  public void spammerFeed(String feedId, Listeners.FetchListener<SimpleResponse> listener) {
    main.post(() -> {
      listener.onStart();
      listener.onComplete(new SimpleResponse(NO_SERVICE));
    });
  }

  /** Answer code: the community service cannot be reached. */
  public static final int NO_SERVICE = -1;
  private final Handler main = new Handler(Looper.getMainLooper());

  public void updateUserProfile(CommUser user, Listeners.CommListener listener) {
    main.post(() -> {
      listener.onStart();
      listener.onComplete(new Response(NO_SERVICE));
    });
  }

  public void updateUserProtrait(Bitmap photo, Listeners.SimpleFetchListener<PortraitUploadResponse> listener) {
    main.post(() -> {
      listener.onStart();
      listener.onComplete(new PortraitUploadResponse(NO_SERVICE));
    });
  }
}
