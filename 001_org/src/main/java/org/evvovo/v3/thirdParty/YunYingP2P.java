package org.evvovo.v3.thirdParty;

import android.content.Context;

import org.evvovo.common.utils.Logger;

import tv.danmaku.ijk.media.example.application.Settings;

/**
 * 获取视频播放地址
 */
public class YunYingP2P {

    public final static String matchStart = "yyp2p://";

    /**
     * Only switches the player's P2P setting based on the URL prefix. The URL comes back
     * unchanged, and a null URL is treated as not P2P.
     */
    public static String getUrl(Context context, String video_url) {
        Settings argSettings = new Settings(context);
        if (video_url != null && video_url.startsWith(matchStart)) {
            // 播放P2P流
            argSettings.setYYP2PSettings(true);
        }
        else {
            Logger.e("YunYingP2P return");
            argSettings.setYYP2PSettings(false);
        }
        return  video_url ;
    }

}
