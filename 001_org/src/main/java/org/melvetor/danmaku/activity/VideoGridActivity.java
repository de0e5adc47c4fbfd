/*
 * Shows a topic's albums in a grid and opens the player for the tapped album. `onCreate` wires the
 * grid to the `albums` list, then asks s/list_topic_item for the topic's items. The response
 * handler fills that same list and refreshes the adapter. Because the grid only reads the list and
 * only the handler adds to it, a failed or rejected request leaves the grid empty.
 */
package org.melvetor.danmaku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.brisarex.main.SwipeBackActivity;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.model.HeadLinersItem;
import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.Utils;

/**
 * The album page ("专辑页") of a topic ("topicId", titled "titleName"): the topic's albums as
 * s/list_topic_item lists them (as the hot video page does for its topic); a tap plays the album.
 */
public class VideoGridActivity extends SwipeBackActivity {

    /**
     * The adapter and the response handler share this list; the grid shows whatever it holds when
     * the adapter is next refreshed.
     */
    private final List<HeadLinersItem> albums = new ArrayList<HeadLinersItem>();
    private int topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_grid);
        // A missing "topicId" extra falls back to 0 and is still sent as the parent id.
        topicId = getIntent().getIntExtra("topicId", 0);
        String title = getIntent().getStringExtra("titleName");
        ((TextView) findViewById(R.id.appname)).setText(title == null ? "" : title);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridView grid = (GridView) findViewById(R.id.gridview);
        grid.setAdapter(new CommonAdapter<HeadLinersItem>(this, albums, R.layout.item_recommend_style2) {
            @Override
            public void convert(CommonViewHolder helper, HeadLinersItem item) {
                helper.setText(R.id.item_recommend_tv_title, item.getTitle());
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into `albums`, the same list the adapter displays.
                HeadLinersItem album = albums.get(position);
                Utils.gotoVideoPlayer2(VideoGridActivity.this, topicId, album.getId(), 0, "", album.getTitle());
            }
        });
        RequestParams params = new RequestParams();
        params.put("parentId", topicId);
        // The time parameter is Unix time in seconds, narrowed to int.
        params.put("time", (int) (System.currentTimeMillis() / 1000));
        // Asks for a single page: up to 30 items from offset 0. No further pages are requested.
        params.put("rowCount", 30);
        params.put("offset", 0);
        params.put("market", Utils.getMarketInfo(this));
        PostClientWithCookie.probeGet("s/list_topic_item", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String result) {
                // Only error_code 1 counts as success; any other code returns without touching the
                // grid.
                if (JSONUtils.getInt(result, "error_code", -1) != 1) {
                    return;
                }
                try {
                    // The items sit under data.data. If either level is missing, list is null and
                    // the loop does not run.
                    JSONArray list = JSONUtils.getJSONArray(JSONUtils.getJSONObject(result, "data", null), "data", null);
                    for (int i = 0; list != null && i < list.length(); i++) {
                        albums.add(new HeadLinersItem((JSONObject) list.get(i)));
                    }
                } catch (Exception e) {
                    // If an item fails to parse, the items already added stay in the list, and the
                    // refresh below still runs.
                    if (Constants.Debug) e.printStackTrace();
                }
                ((CommonAdapter<?>) ((GridView) findViewById(R.id.gridview)).getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
            }
        }, this);
    }
}
