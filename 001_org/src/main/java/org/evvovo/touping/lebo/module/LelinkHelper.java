/*
 * The helper is one per process and binds the SDK once with the app id and key. It registers the
 * browse, connect and play listeners before any call is forwarded. The last address pushed is
 * kept, so play events that arrive later can carry it. release unbinds the SDK and drops the
 * instance, so the next getInstance binds afresh.
 */
package org.evvovo.touping.lebo.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.touping.interfaces.IUIUpdateListener;

/**
 * Casts over the Lebo (HPPlay) SDK: searches for receivers, connects to one, pushes a network address to it, seeks
 * and stops. The SDK answers on its own threads; each answer reaches the UI update listener on the main thread as a
 * state code (see IUIUpdateListener), the play events with the address pushed.
 */
public class LelinkHelper {
  private static LelinkHelper instance;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
  private IUIUpdateListener listener;
  /**
   * Replaced whole by each browse result, not merged with earlier ones.
   */
  private List<LelinkServiceInfo> infos = new ArrayList<>();
  private String url;

  private LelinkHelper(Context context, String appId, String appKey) {
    sdk.bindSdk(context.getApplicationContext(), appId, appKey);
    sdk.setBrowseResultListener((resultCode, list) -> {
      infos = list;
      // A successful search that finds nothing is reported as 3, the same as a failed search.
      report(resultCode == IBrowseListener.BROWSE_SUCCESS && !list.isEmpty() ? 1 : 3, null);
    });
    sdk.setConnectListener(new IConnectListener() {
      @Override
      public void onConnect(LelinkServiceInfo info, int extra) {
        report(10, info);
      }

      @Override
      public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
        // Only the SDK's connect-failed code maps to 12; any other disconnect reason is reported
        // as 11.
        report(what == IConnectListener.CONNECT_ERROR_FAILED ? 12 : 11, info);
      }
    });
    sdk.setPlayListener(new ILelinkPlayerListener() {
      @Override
      public void onStart() {
        // The url field is read when the event fires, so it is the last address pushed, or null if
        // none was pushed yet.
        report(20, url);
      }

      @Override
      public void onStop() {
        report(23, url);
      }

      @Override
      public void onSeekComplete(int position) {
        // Seek completion carries the SDK's position instead of the address.
        report(24, position);
      }

      @Override
      public void onError(int what, int extra) {
        report(26, url);
      }
    });
  }

  /**
   * Synchronized so that concurrent first calls bind the SDK only once; later calls ignore their
   * context, appId and appKey.
   */
  public static synchronized LelinkHelper getInstance(Context context, String appId, String appKey) {
    if (instance == null) {
      instance = new LelinkHelper(context, appId, appKey);
    }
    return instance;
  }

  public void setUIUpdateListener(IUIUpdateListener listener) {
    this.listener = listener;
  }

  /** The receivers that the latest search found. */
  public List<LelinkServiceInfo> getInfos() {
    return infos;
  }

  public void browse() {
    sdk.startBrowse();
  }

  public void stopBrowse() {
    sdk.stopBrowse();
  }

  public void connect(LelinkServiceInfo info) {
    sdk.connect(info);
  }

  public void disConnect(LelinkServiceInfo info) {
    sdk.disConnect(info);
  }

  public void playNetMedia(String url, int mediaType, String header) {
    // Stored before startPlayMedia so that events fired for this media report this address.
    this.url = url;
    LelinkPlayerInfo media = new LelinkPlayerInfo();
    media.setUrl(url);
    media.setType(mediaType);
    media.setHeader(header);
    sdk.startPlayMedia(media);
  }

  public void seekTo(int progress) {
    sdk.seekTo(progress);
  }

  public void stop() {
    sdk.stopPlay();
  }

  public void release() {
    sdk.unBindSdk();
    // Reports already queued on the main thread find no listener and are dropped; clearing
    // instance makes the next getInstance build a new helper.
    listener = null;
    instance = null;
  }

  private void report(int what, Object extra) {
    // The listener is read when the runnable runs, so a listener set or cleared in between decides
    // who hears the event.
    mainHandler.post(() -> {
      if (listener != null) {
        listener.onUpdateState(what, extra);
      }
    });
  }
}
