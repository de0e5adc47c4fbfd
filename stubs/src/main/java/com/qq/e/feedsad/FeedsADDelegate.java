package com.qq.e.feedsad;

import com.qq.e.util.DownAPPConfirmPolicy;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): feeds-ad loader the plug-in provides. */

public interface FeedsADDelegate {
    void loadAD(int count);

    void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);
}
