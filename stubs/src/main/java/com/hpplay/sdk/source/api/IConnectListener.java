package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** Stand-in for the Lebo (HPPlay) cast SDK's connect listener (not served). */
public interface IConnectListener {
  int CONNECT_INFO_DISCONNECT = 212000;
  int CONNECT_ERROR_FAILED = 212010;
  int TYPE_DLNA = 3;

  void onConnect(LelinkServiceInfo info, int extra);

  void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
