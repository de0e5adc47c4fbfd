package com.lanrorex.p2p;

import android.os.Handler;

/**
 * Stand-in for the vbyte P2P engine's event handler type: the app's handler receives the
 * engine's events (the stand-in engine sends none).
 */
public class P2PHandler extends Handler {
}
