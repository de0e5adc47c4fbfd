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
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves a "tvnow://id" carousel link: asks the nowtv service for the carousel's schedule
 * ({"data":[{"startTs","endTs","videos":[{"tag","url"}]}]}, times in seconds), takes the first
 * video of the item playing now and resolves that URL in turn.
 */
public class Lunbo implements DetailParser {

    /**
     * One client shared with TvSource, so both reuse OkHttp's connection pool and dispatcher
     * threads.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final UrlParser urlParser;

    public Lunbo(Context context, String url, UrlParser urlParser) {
        this.url = url;
        this.urlParser = urlParser;
    }

    @Override
    public void parse() {
        String id = url.substring("tvnow://".length());
        HttpUrl requestUrl = HttpUrl.get(ServiceHostManager.getInstall().getNowtv_service() + "/v3/lunbo")
                .newBuilder().addQueryParameter("id", id).build();
        // enqueue returns at once; the callbacks below run on an OkHttp worker thread, not the
        // main thread.
        CLIENT.newCall(new Request.Builder().url(requestUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes "", which the JSON parse rejects, so it ends as "no
                // carousel item now".
                String body = response.body() == null ? "" : response.body().string();
                // Closing after the body is read releases the connection back to the shared pool.
                response.close();
                String videoUrl = currentVideo(body, System.currentTimeMillis() / 1000);
                if (videoUrl == null) {
                    fail("no carousel item now");
                } else {
                    urlParser.parse(videoUrl);
                }
            }
        });
    }

    /** the first video URL of the item whose time span holds now, or null */
    static String currentVideo(String json, long nowSeconds) {
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                // The span is half-open: with startTs 100 and endTs 200, now 100 matches and now
                // 200 does not, so back-to-back items never both match; a missing key reads as 0.
                if (item.optLong("startTs") <= nowSeconds && nowSeconds < item.optLong("endTs")) {
                    JSONArray videos = item.optJSONArray("videos");
                    if (videos != null && videos.length() > 0) {
                        // The first matching item with videos wins; a matching item with no videos
                        // is skipped and the loop goes on.
                        return videos.getJSONObject(0).optString("url", null);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Malformed JSON, a missing "data" array or no current item all end here as null.
        return null;
    }

    private void fail(String reason) {
        urlParser.getParseCallback().onFailure(Collections.singletonList(url), reason);
    }
}
