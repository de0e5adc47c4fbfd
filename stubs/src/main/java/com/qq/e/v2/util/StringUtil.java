package com.qq.e.v2.util;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): string helpers. */

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
