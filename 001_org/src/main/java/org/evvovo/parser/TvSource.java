/*
 * Resolves a channel link by appending it to the service's source endpoint, reading the first
 * "url" of the answer and handing it back to the shared UrlParser. It uses Lunbo's client, and
 * every failure reports the original link.
 */
package org.evvovo.parser;

import android.content.Context;

import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.parser.details.DetailParser;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves a "?tvid=..." link: asks the nowtv service for the channel's sources
 * ({"data":[{"url"}]}) and resolves the first one in turn.
 */
public class TvSource implements DetailParser {

    private final String url;
    private final UrlParser urlParser;

    public TvSource(Context context, String url, UrlParser urlParser) {
        this.url = url;
        this.urlParser = urlParser;
    }

    @Override
    public void parse() {
        // The link is appended verbatim as the query string, e.g. "?tvid=7" gives
        // ".../v3/channel/source?tvid=7", so it must start with "?".
        String requestUrl = ServiceHostManager.getInstall().getNowtv_service() + "/v3/channel/source" + url;
        // Callbacks arrive on an OkHttp worker thread, and so do the follow-up parse and the
        // failure callback.
        Lunbo.CLIENT.newCall(new Request.Builder().url(requestUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                String source = firstSource(body);
                // A source that is again a "?tvid=" link is treated as no source instead of being
                // sent round this lookup once more.
                if (source == null || source.startsWith("?tvid=")) {
                    fail("no source");
                } else {
                    urlParser.parse(source);
                }
            }
        });
    }

    static String firstSource(String json) {
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            // Only the first entry counts; an empty array or an entry without "url" gives null, as
            // does any parse error below.
            return data.length() == 0 ? null : data.getJSONObject(0).optString("url", null);
        } catch (Exception e) {
            return null;
        }
    }

    private void fail(String reason) {
        urlParser.getParseCallback().onFailure(Collections.singletonList(url), reason);
    }
}
