/*
 * Shows a grid of online rooms fetched each time the view is created. The reply's data array is
 * parsed into the rooms list that the adapter shares. A tap opens the room's URL in whatever
 * external app handles it, and when none does the tap goes to ChuShouTvGameActivity. Network
 * failures and malformed replies leave the grid as it was, which on a first load means empty.
 */
package org.evvovo.v3.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.ChuShouTvGameActivity;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.model.ChuShouTvGameRoom;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;

/**
 * The ChuShou tab of GameChannelActivity: the ChuShou live rooms as ChuShouTvGameActivity lists
 * them; a room opens in the ChuShou app, and without the app ChuShouTvGameActivity offers it.
 */
public class ChuShouGameFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String CHUSHOU_URL = "http://api.chushou.tv/open/online-room/list.htm";

    /**
     * The adapter shows this same list, so every change must be followed by notifyDataSetChanged.
     * onItemClick indexes it with the grid position.
     */
    private final List<ChuShouTvGameRoom> rooms = new ArrayList<>();
    private CommonAdapter<ChuShouTvGameRoom> adapter;
    /**
     * The same placeholder drawable is used while loading, for an empty cover URL and on failure.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.yuntutv_bg)
            .showImageForEmptyUri(R.drawable.yuntutv_bg)
            .showImageOnFail(R.drawable.yuntutv_bg).build();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chu_shou_tv_game, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.grid);
        adapter = new CommonAdapter<ChuShouTvGameRoom>(getActivity(), rooms, R.layout.yy_item) {
            @Override
            public void convert(CommonViewHolder helper, ChuShouTvGameRoom item) {
                helper.setImageByUrl(R.id.iv_icon1, item.getCover(), options);
                helper.setText(R.id.tv_name1, item.getGameName());
                helper.setText(R.id.tv_count1, item.getOnlineCount());
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // A new request goes out with every view creation. rooms is cleared only once a data array
        // arrives, so a repeat load replaces the rooms rather than appending to them.
        PostClient.get(CHUSHOU_URL, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONArray arr = JSONUtils.getJSONArray(new JSONObject(responseString), "data", null);
                    // A reply without a data array changes nothing.
                    if (arr != null) {
                        rooms.clear();
                        for (int i = 0; i < arr.length(); i++) {
                            rooms.add(new ChuShouTvGameRoom(arr.getJSONObject(i)));
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position maps straight to rooms because the adapter shows that list with no
        // extra rows.
        ChuShouTvGameRoom item = rooms.get(position);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
            // Logged only after startActivity returns, so a launch that throws is not counted.
            MobclickAgent.onEvent(getActivity(), "chushoutv_watch", "" + item.getId());
        } catch (ActivityNotFoundException e) {
            // No app handles the room URL, so the in-app ChuShou screen opens instead.
            startActivity(new Intent(getActivity(), ChuShouTvGameActivity.class));
        }
    }
}
