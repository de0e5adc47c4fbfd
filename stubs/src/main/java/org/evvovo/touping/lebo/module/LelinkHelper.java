package org.evvovo.touping.lebo.module;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.touping.interfaces.IUIUpdateListener;

/**
 * Stand-in for the casting module's Lebo (HPPlay) helper (the SDK is not served). No receiver can
 * be found or reached: a search reports "nothing found" (3), a connect "connect failed" (12) and a
 * play "play error" (26), through the UI update listener.
 */
public class LelinkHelper {
  private static LelinkHelper instance;
  private IUIUpdateListener listener;
  private final List<LelinkServiceInfo> infos = new ArrayList<>();

  private LelinkHelper() {}

  public static synchronized LelinkHelper getInstance(Context context, String appId, String appKey) {
    if (instance == null) {
      instance = new LelinkHelper();
    }
    return instance;
  }

  public void setUIUpdateListener(IUIUpdateListener listener) {
    this.listener = listener;
  }

  public List<LelinkServiceInfo> getInfos() {
    return infos;
  }

  public void browse() {
    report(3, null);
  }

  public void stopBrowse() {}

  public void connect(LelinkServiceInfo info) {
    report(12, null);
  }

  public void disConnect(LelinkServiceInfo info) {
    report(11, null);
  }

  public void playNetMedia(String url, int mediaType, String header) {
    report(26, url);
  }

  public void seekTo(int progress) {}

  public void stop() {}

  public void release() {
    listener = null;
    instance = null;
  }

  private void report(int what, Object extra) {
    if (listener != null) {
      listener.onUpdateState(what, extra);
    }
  }
}
