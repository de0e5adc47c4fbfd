package com.cntv.cbox.player.core;

import android.content.Context;

/**
 * Stand-in for the CNTV P2P engine (not served, native): started and stopped on request, but it never
 * reaches the ready state ("5") and has no web port, so the app finds no playable address.
 */
public final class CBoxP2PCore {
  private static final CBoxP2PCore INSTANCE = new CBoxP2PCore();
  private boolean started;

  private CBoxP2PCore() {
  }

  public static CBoxP2PCore getInstance(Context context, String config) {
    return INSTANCE;
  }

  public void InstanceAutoStart(String config) {
    started = true;
  }

  public void InstanceAutoStop() {
    started = false;
  }

  /** "0": not running, "1": started but not ready. */
  public String InstanceGetStat() {
    return started ? "1" : "0";
  }

  /** Commands get an empty answer, except the web port, which does not exist. */
  public String InstanceGetP2PState(String command) {
    return command.startsWith("GetWebPort") ? null : "";
  }
}
