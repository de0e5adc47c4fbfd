package com.umeng.login.controller.listener;

import android.os.Bundle;
import com.umeng.login.bean.SHARE_MEDIA;
import com.umeng.login.bean.SocializeEntity;
import java.util.Map;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the sign-in listeners. */
public final class SocializeListeners {
  private SocializeListeners() {
  }

  /** A request to the service: start, then its status. */
  public interface SocializeClientListener {
    void onStart();

    void onComplete(int status, SocializeEntity entity);
  }

  /** Fetching the signed-in user's details: start, then the status and the user's data (null for none). */
  public interface FetchUserListener {
    void onStart();

    void onComplete(int status, Map<String, Object> user);
  }

  /** A platform sign-in: start, then the platform's answer or an error. */
  public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(Bundle value, SHARE_MEDIA platform);

    void onError(com.umeng.login.b.a e, SHARE_MEDIA platform);
  }

  /** A data request: start, then the status and the data (null for none). */
  public interface UMDataListener {
    void onStart();

    void onComplete(int status, Map<String, Object> info);
  }
}
