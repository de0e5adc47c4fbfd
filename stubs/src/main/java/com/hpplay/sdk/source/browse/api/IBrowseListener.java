package com.hpplay.sdk.source.browse.api;

import java.util.List;

/** Stand-in for the Lebo (HPPlay) cast SDK's browse listener (not served): a result code and the receivers found. */
public interface IBrowseListener {
  int BROWSE_SUCCESS = 1;
  int BROWSE_ERROR_AUTH = -1;

  void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
