package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

/**
 * Stand-in for the Lebo (HPPlay) cast SDK's entry (not served). A bound SDK's browse finds the DLNA media renderers
 * of the stand-in UPnP network (the stand-in TV of {@link ControlPoint}), as the SDK's DLNA browse does; a connected
 * receiver is sent the pushed address, stop and seek through its AVTransport actions. Answers come to the listeners
 * set here, on the caller's thread.
 */
public class LelinkSourceSDK {
  private static final String MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
  private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
  private final Map<LelinkServiceInfo, Device> receivers = new HashMap<>();
  private boolean bound;
  private ControlPoint controlPoint;
  private Device connected;
  private IBrowseListener browseListener;
  private IConnectListener connectListener;
  private ILelinkPlayerListener playListener;

  public static LelinkSourceSDK getInstance() {
    return INSTANCE;
  }

  /**
   * The context, app id and secret are ignored, and binding succeeds at once, whereas the Lebo SDK
   * checks the app id and secret before browsing and casting work.
   */
  public void bindSdk(Context context, String appId, String appSecret) {
    bound = true;
  }

  public void unBindSdk() {
    bound = false;
    connected = null;
  }

  public void setBrowseResultListener(IBrowseListener listener) {
    browseListener = listener;
  }

  public void setConnectListener(IConnectListener listener) {
    connectListener = listener;
  }

  public void setPlayListener(ILelinkPlayerListener listener) {
    playListener = listener;
  }

  public void startBrowse() {
    List<LelinkServiceInfo> found = new ArrayList<>();
    if (bound) {
      stopBrowse();
      receivers.clear();
      controlPoint = new ControlPoint();
      controlPoint.addDeviceChangeListener(device -> {
        LelinkServiceInfo info = new LelinkServiceInfo(device.getFriendlyName(), java.net.URI.create(device.getURLBase()).getHost(), "DLNA");
        receivers.put(info, device);
        found.add(info);
      });
      controlPoint.start();
      controlPoint.search(MEDIA_RENDERER);
    }
    browseListener.onBrowse(bound ? IBrowseListener.BROWSE_SUCCESS : IBrowseListener.BROWSE_ERROR_AUTH, found);
  }

  public void stopBrowse() {
    if (controlPoint != null) {
      controlPoint.stop();
    }
  }

  public void connect(LelinkServiceInfo info) {
    connected = receivers.get(info);
    if (connected != null) {
      connectListener.onConnect(info, IConnectListener.TYPE_DLNA);
    } else {
      connectListener.onDisconnect(info, IConnectListener.CONNECT_ERROR_FAILED, 0);
    }
  }

  public void disConnect(LelinkServiceInfo info) {
    if (connected != null && connected == receivers.get(info)) {
      connected = null;
    }
    connectListener.onDisconnect(info, IConnectListener.CONNECT_INFO_DISCONNECT, 0);
  }

  public void startPlayMedia(LelinkPlayerInfo media) {
    // Only the media address reaches the receiver; the type and header set on LelinkPlayerInfo are
    // never read here, whereas the SDK uses them when it pushes.
    if (post("SetAVTransportURI", "CurrentURI", media.getUrl()) && post("Play", "Speed", "1")) {
      playListener.onStart();
    } else {
      playListener.onError(ILelinkPlayerListener.PUSH_ERROR_PLAY, 0);
    }
  }

  public void stopPlay() {
    if (post("Stop")) {
      playListener.onStop();
    }
  }

  public void seekTo(int seconds) {
    if (post("Seek", "Unit", "REL_TIME", "Target", String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))) {
      playListener.onSeekComplete(seconds);
    }
  }

  /** Posts an AVTransport action with its arguments (name, value, ...) to the connected receiver: true when done. */
  private boolean post(String name, String... arguments) {
    Service transport = connected == null ? null : connected.getService("urn:schemas-upnp-org:service:AVTransport:1");
    if (transport == null) {
      return false;
    }
    Action action = transport.getAction(name);
    action.setArgumentValue("InstanceID", "0");
    for (int i = 0; i < arguments.length; i += 2) {
      action.setArgumentValue(arguments[i], arguments[i + 1]);
    }
    return action.postControlAction();
  }
}
