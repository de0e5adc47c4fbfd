package com.qq.e.v2.plugininterfaces;

import android.app.Activity;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): plug-in factory of AdActivity delegates. */

public interface ActivityDelegateFactory {
    ActivityDelegate getDelegate(String type, Activity activity);
}
