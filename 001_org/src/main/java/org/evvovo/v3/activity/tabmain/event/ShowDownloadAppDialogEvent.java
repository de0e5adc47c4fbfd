package org.evvovo.v3.activity.tabmain.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import org.evvovo.v3.activity.tabmain.Bean.DownloadAppBean;

/** Asks the main screen to show the download dialog of a partner app. */
public class ShowDownloadAppDialogEvent implements LiveEvent {
    /**
     * The app whose dialog to show, and the position where it was asked for.
     */
    public DownloadAppBean downloadAppBean;

    public ShowDownloadAppDialogEvent(DownloadAppBean downloadAppBean) {
        this.downloadAppBean = downloadAppBean;
    }
}
