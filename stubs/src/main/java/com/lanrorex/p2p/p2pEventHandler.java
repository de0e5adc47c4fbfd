package com.lanrorex.p2p;

/**
 * Stand-in for the vbyte P2P engine's event dispatcher: keeps the app's handler; the stand-in
 * engine has no events to send it.
 */
public final class p2pEventHandler {
  private static final p2pEventHandler INSTANCE = new p2pEventHandler();
  private P2PHandler handler;

  private p2pEventHandler() {
  }

  public static p2pEventHandler getInstance() {
    return INSTANCE;
  }

  public void setHandler(P2PHandler handler) {
    this.handler = handler;
  }
}
