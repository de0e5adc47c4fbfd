package org.evvovo.parser;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import org.evvovo.parser.details.DetailParserCreator;
import org.melvetor.danmaku.helper.Utils;

/**
 * Resolves a source URL to playable stream URLs through the parser for its kind (see
 * {@link DetailParserCreator}); parsers that find another source URL hand it back to
 * {@link #parse(String)}. The result goes to the callback.
 */
public class UrlParser {

    private final Context context;
    private final ViewGroup container;
    private final ParseCallback parseCallback;

    /** container: the screen's view group (for parsers that need a view) */
    public UrlParser(ViewGroup container, ParseCallback parseCallback) {
        this(container.getContext(), container, parseCallback);
    }

    private UrlParser(Context context, ViewGroup container, ParseCallback parseCallback) {
        // The application context outlives the screen. Parsers that finish after the activity
        // closes do not hold on to it.
        this.context = context.getApplicationContext();
        this.container = container;
        this.parseCallback = parseCallback;
    }

    public ParseCallback getParseCallback() {
        return parseCallback;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void parse(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL fails at once. String.valueOf turns null into "null", so the
            // failure list still has one entry.
            parseCallback.onFailure(java.util.Collections.singletonList(String.valueOf(url)), "empty url");
            return;
        }
        // A parser is picked anew on every call. Parsers that find another source URL re-enter
        // here with it.
        DetailParserCreator.getDetailParser(context, url, this).parse();
    }

    /** resolves the URL of the channel tvId without a screen */
    public static void parseUrl(Context context, long tvId, String url, ParseCallback callback) {
        // There is no container here, so getContainer returns null for the chosen parser.
        new UrlParser(context, null, callback).parse(url);
    }

    /**
     * The URL to send to a TV: the first of "#"-separated alternatives, without the "defini://"
     * mark, and with a local proxy (127.0.0.1) replaced by this device's address on the network.
     */
    public static String parseTouPingUrl(Context context, String url) {
        if (url == null) {
            return null;
        }
        String result = url.split("#")[0].replace("defini://", "");
        if (result.contains("127.0.0.1")) {
            result = result.replace("127.0.0.1", Utils.getIP(context));
        }
        return result;
    }
}
