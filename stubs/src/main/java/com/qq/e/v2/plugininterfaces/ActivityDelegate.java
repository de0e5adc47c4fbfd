package com.qq.e.v2.plugininterfaces;

import android.content.res.Configuration;
import android.os.Bundle;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): a screen the plug-in runs inside the host's AdActivity. */

public interface ActivityDelegate {
    void onBeforeCreate(Bundle savedInstanceState);

    void onAfterCreate(Bundle savedInstanceState);

    void onResume();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);
}
