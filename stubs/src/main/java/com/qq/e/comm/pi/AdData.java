package com.qq.e.comm.pi;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): data bound to a template ad view. */

public interface AdData {
    int getAdPatternType();

    int getVideoDuration();
}
