/*
 * Builds a statistics payload. The environment block is filled once from the Context when the
 * object is constructed, and the events list starts empty for callers to append to.
 */
package org.evvovo.v3.model;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;

import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

public class StatisticsItem {

    public Env env = new Env();
    public ArrayList<Events> events = new ArrayList<>();

    /**
     * Env is a non-static inner class, so each Env instance is tied to its enclosing
     * StatisticsItem.
     */
    public class Env {

        public String appx;
        public String appn = Constants.APK_PACKAGE_NAME;
        public String version;
        public String platform;
        public String cid;
        public String channel;
        public String isp;
    }

    public static class Events {

        public String k; // 唯一码
        public String e; // 事件码
        public String ts; // 当前时间戳

    }

    /**
     * Fills the environment from the appx string resource, the analytics channel, the serial id
     * held by UserSp, the current ISP constant and the version name. The platform is fixed to
     * "android".
     */
    public StatisticsItem(Context context) {

        env.appx = context.getResources().getString(R.string.appx);
        env.channel = AnalyticsConfig.getChannel(context);
        env.cid = UserSp.getInstance().getEntity().getSerial_id();
        env.isp = Constants.CURRENT_ISP;
        env.platform = "android";
        env.version = Utils.getVersionName(context);
    }
}
