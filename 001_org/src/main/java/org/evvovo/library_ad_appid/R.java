package org.evvovo.library_ad_appid;

public final class R {
    private R() {
    }
}
