package com.qq.e.util;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): whether an app download asks first. */

public enum DownAPPConfirmPolicy {
    Default(0), NOConfirm(2);

    private final int value;

    DownAPPConfirmPolicy(int value) { this.value = value; }

    public int getValue() { return value; }
}
