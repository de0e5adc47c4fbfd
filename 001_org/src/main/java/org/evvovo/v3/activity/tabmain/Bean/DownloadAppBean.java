package org.evvovo.v3.activity.tabmain.Bean;

/** A partner app to offer for download: its id in the app-download config and where it was asked for. */
public class DownloadAppBean {
    public String appId;
    /**
     * Where the download was asked for. It travels with the events that carry this bean.
     */
    public String position;

    public DownloadAppBean(String appId, String position) {
        this.appId = appId;
        this.position = position;
    }
}
