/*
 * Builds the payload for one report upload: a list of events, each holding an event name, a JSON
 * string of event data and a creation timestamp, plus an Env block of app and user fields.
 * YuntuReportModel serializes a ReportBody to JSON and encrypts it before sending.
 */
package org.brisarex.yuntu.report;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

import org.evvovo.common.utils.AppUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.user.UserSp;

/**
 * DESC:云图上报body
 */
public class ReportBody {
    public ArrayList<Events> events = new ArrayList<>();
    public Env env = new Env();

    /**
     * Wraps a single event, so its timestamp is the moment this body is built.
     */
    public ReportBody(String eventName, String eventDataJsonString) {
        events.add(new Events(eventName, eventDataJsonString));
    }

    public ReportBody(ArrayList<Events> eventList) {
        // Stores the caller's list itself, not a copy.
        events = eventList;
    }

    public static class Events {
        // field names are the serialized JSON keys
        private String e;
        private String k;
        private String ts;

        public Events(String eventName, String eventDataJsonString) {
            this.e = eventName;
            this.k = eventDataJsonString;
            // Epoch milliseconds as a string, fixed when the event is queued rather than when it
            // is sent.
            this.ts = System.currentTimeMillis() + "";
        }
    }

    public static class Env {
        /**
         * Env field initializers run again for each ReportBody, so every upload carries the
         * current serial id, channel and location.
         */
        private String cid = PrefsUtils.getPrefs(Utils.getApp()).getString("userserialid", "");
        private String appx = AppUtils.getAppx();
        private String channel = AppUtils.getChannel();
        private String isp = UserSp.getInstance().getEntity().getLocation();
        private String platform = "android";
        private String version = AppUtils.getVersionName();
        private String appn = Utils.getApp().getPackageName();
    }
}
