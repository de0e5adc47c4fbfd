package org.evvovo.parser;

import android.content.Context;

import org.evvovo.parser.details.DetailParser;
import org.evvovo.tvbus.TvBus;
import org.evvovo.tvbus.TvBusCallBack;

/**
 * Resolves a "tvbus://" P2P link: the TVBus engine starts the channel and reports the local
 * stream URL to play.
 */
public class P2PnTvcoreParser implements DetailParser {

    private final String url;
    private final ParseCallback parseCallback;

    public P2PnTvcoreParser(Context context, String url, ParseCallback parseCallback) {
        this.url = url;
        this.parseCallback = parseCallback;
    }

    @Override
    public void parse() {
        // Only success is reported from here. The playable URL is whatever the TVBus engine hands
        // back.
        TvBus.getInstance().startPlay(url, new TvBusCallBack() {
            @Override
            public void onPlayableUrl(String playableUrl) {
                // With no callback, the URL is dropped.
                if (parseCallback != null) {
                    parseCallback.onSuccess(playableUrl);
                }
            }
        });
    }
}
