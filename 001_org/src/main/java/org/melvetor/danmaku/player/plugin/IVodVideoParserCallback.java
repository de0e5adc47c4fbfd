package org.melvetor.danmaku.player.plugin;

import java.util.ArrayList;

/**
 * What a VOD page parser plug-in reports: the video addresses found, pause, or a failure for a
 * channel.
 */
public interface IVodVideoParserCallback {

    /**
     * The list form carries every address found; the String form carries one.
     */
    void startVideo(ArrayList<String> videoUrls);

    void startVideo(String videoUrl);

    void pauseVideo();

    void onError(int channelId);
}
