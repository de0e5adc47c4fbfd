package com.hpplay.sdk.source.api;

/** Stand-in for the Lebo (HPPlay) cast SDK's player listener (not served): what the receiver did with a push. */
public interface ILelinkPlayerListener {
  int PUSH_ERROR_PLAY = 211020;

  void onStart();

  void onStop();

  void onSeekComplete(int position);

  void onError(int what, int extra);
}
