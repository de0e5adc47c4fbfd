package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): a banner request's options. */

public class AdRequest {
    private int refresh = 30;
    private boolean showCloseBtn;
    private final Map<String, Object> extConfig = new HashMap<String, Object>();

    /** Refresh interval in seconds; the plug-in reads it in ms. */
    public void setRefresh(int seconds) { refresh = seconds; }

    public int getRefresh() { return refresh * 1000; }

    public void setShowCloseBtn(boolean show) { showCloseBtn = show; }

    public boolean isShowCloseBtn() { return showCloseBtn; }

    public Map<String, Object> getExtConfig() { return extConfig; }
}
