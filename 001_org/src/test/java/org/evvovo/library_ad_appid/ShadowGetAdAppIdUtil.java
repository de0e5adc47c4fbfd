package org.evvovo.library_ad_appid;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native library ad_appid (not in the checkout, and no JVM can load an Android .so):
 * shadowing the class has Robolectric instrument it, which turns its System.loadLibrary into a no-op, and each
 * ad network's app id is empty, so the ad stand-ins answer "no ad".
 * Registered for every test in robolectric.properties.
 */
@Implements(GetAdAppIdUtil.class)
public class ShadowGetAdAppIdUtil {

    @Implementation
    protected String getNormalTtAppId() {
        return "";
    }

    @Implementation
    protected String getNormalGdtAppId() {
        return "";
    }

    @Implementation
    protected String getNormalKsAppId() {
        return "";
    }

    @Implementation
    protected String getNormalBdAppId() {
        return "";
    }

    @Implementation
    protected String getNormalGroMoreAppId() {
        return "";
    }

    /**
     * The Vest1 getters mirror the Normal ones, one per ad network; each getter on GetAdAppIdUtil
     * needs its own method here.
     */
    @Implementation
    protected String getVest1TtAppId() {
        return "";
    }

    @Implementation
    protected String getVest1GdtAppId() {
        return "";
    }

    @Implementation
    protected String getVest1KsAppId() {
        return "";
    }

    @Implementation
    protected String getVest1BdAppId() {
        return "";
    }

    @Implementation
    protected String getVest1GroMoreAppId() {
        return "";
    }
}
