package org.evvovo.touping.interfaces;

/**
 * Stand-in for the casting module's status listener (not in the checkout): the Lebo helper reports
 * its state codes here (1 search ok, 3 nothing found, 10 connected, 11 disconnected, 12 connect
 * failed, 20 playing, 21 paused, 22 completed, 23 stopped, 24 seek done, 26 play error).
 */
public interface IUIUpdateListener {
  void onUpdateText(String text);

  void onUpdateState(int what, Object extra);
}
