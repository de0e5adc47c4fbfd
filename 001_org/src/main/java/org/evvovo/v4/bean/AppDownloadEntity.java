package org.evvovo.v4.bean;

import java.io.Serializable;

/**
 * 推广应用下载信息: what the download dialog and the permissions page show, and where the app is
 * fetched from (an app store listed in jumpMarket, else the APK link).
 */
public class AppDownloadEntity implements Serializable {
    private String appn;          // 包名
    private String name;
    private String logo;
    private String version;
    private String developer;
    private String privacyLink;
    private String appAuth;       // 应用权限说明
    /**
     * Comma-separated store package names. AppStoreUtil.isNeedJumpToStore takes these as a list.
     */
    private String jumpMarket;    // 应用商店包名, 逗号分隔
    private String downloadLink;

    public String getAppn() {
        return appn;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getVersion() {
        return version;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public String getAppAuth() {
        return appAuth;
    }

    public String getJumpMarket() {
        return jumpMarket;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}
