package org.melvetor.danmaku.helper;

import android.content.Context;

import org.melvetor.danmaku.player.plugin.IVodVideoParser;
import org.melvetor.danmaku.player.plugin.IVodVideoParserCallback;

/**
 * The VOD page parser plug-in. The plug-in module (downloaded by the app, not in the checkout)
 * is not loaded here: the parser it gives parses no page itself, so the callers use the video
 * addresses the server lists.
 */
public class PluginUtils {

    public static IVodVideoParser loadVodParserModule(Context context) {
        // Each call gives a new parser that parses nothing: supportLocalHtmlParse is always false
        // and added callbacks are dropped, so none ever fires.
        return new IVodVideoParser() {
            @Override
            public boolean supportLocalHtmlParse(String html) {
                return false;
            }

            @Override
            public void supportHtmlParse(String html, int pid) {
            }

            @Override
            public void addCallBack(IVodVideoParserCallback callback) {
            }
        };
    }
}
