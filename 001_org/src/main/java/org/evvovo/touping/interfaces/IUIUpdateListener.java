package org.evvovo.touping.interfaces;

/**
 * Hears the Lebo helper: its state codes (1 search found receivers, 3 nothing found, 10 connected, 11
 * disconnected, 12 connect failed, 20 playing, 23 stopped, 24 seek done, 26 play error), on the main thread.
 */
public interface IUIUpdateListener {
  void onUpdateText(String text);

  /**
   * what is the state code. extra is the receiver info (10, 11, 12), the address pushed (20, 23,
   * 26), the seek position (24), or null (1, 3).
   */
  void onUpdateState(int what, Object extra);
}
