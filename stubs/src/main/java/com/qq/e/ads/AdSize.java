package com.qq.e.ads;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): banner size. */

public enum AdSize {
    BANNER(320, 50);

    private final int width;
    private final int height;

    AdSize(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
