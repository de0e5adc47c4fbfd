/*
 * Sends an analytics event under a fixed key with the error text as its value, but only when
 * Utils.detect accepts the context. A null context falls back to the application context, and any
 * exception is swallowed, with the stack trace printed only in debug builds.
 */
package org.evvovo.v3.network;

import android.content.Context;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.EvvovoApplication;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

public class NetworkStatistics {

    String statKey;

    public NetworkStatistics(String key) {
        statKey = key;
    }

    /**
     * With ip true the event key gets an "_ip" suffix, so key "login" becomes "login_ip". The
     * two-argument form below always uses the bare key.
     */
    public void apiStat(Context context, boolean ip, String error) {
        try {
            if (context == null) context = EvvovoApplication.getAppContext();

            if (Utils.detect(context)) {
                AnalyticsCore.getInstance().onEvent(context, statKey + (ip ? ("_ip") : ""), error);
            }
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }

    public void apiStat(Context context, String error) {
        try {

            if (context == null) {
                context = EvvovoApplication.getAppContext();
            }
            if (Utils.detect(context))
                AnalyticsCore.getInstance().onEvent(context, statKey, error);
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }
}
