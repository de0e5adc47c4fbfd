package org.evvovo.v3.activity.tabmain.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import org.evvovo.v3.activity.tabmain.Bean.DownloadAppBean;

/** Asks the main screen to check (probe) whether a partner app the user agreed to get is installed. */
public class DownloadAppProbeEvent implements LiveEvent {
    /**
     * The app to probe and the position where it was asked for.
     */
    public DownloadAppBean downloadAppBean;

    public DownloadAppProbeEvent(DownloadAppBean downloadAppBean) {
        this.downloadAppBean = downloadAppBean;
    }
}
