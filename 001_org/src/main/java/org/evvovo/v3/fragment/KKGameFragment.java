/*
 * Shows a grid of KK game rooms fetched each time the view is created. The reply supplies an image
 * path prefix and a list of plates. The rooms of every titled plate except the show plate are
 * flattened into one list that the adapter shares. A tap launches a fixed activity of the KK app
 * with the room id, and without that app the tap opens KKGameActivity. Failed or malformed replies
 * leave the list as it was.
 */
package org.evvovo.v3.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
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
import org.evvovo.v3.activity.KKGameActivity;
import org.evvovo.v3.adapter.CommonAdapter;
import org.evvovo.v3.adapter.CommonViewHolder;
import org.evvovo.v3.model.KKGameRoom;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;

/**
 * The KK tab of GameChannelActivity: the KK game rooms as KKGameActivity lists them (every plate
 * but the show plate); a room opens in the KK app, and without the app KKGameActivity offers it.
 */
public class KKGameFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String KK_URL = "http://www.kktv1.com/CDN/output/M/1/I/20010301/P/platform-2_c-108_a-2/json.js";
    private static final String KK_PACKAGE_NAME = "com.melot.game";
    /**
     * Package and class together name an explicit component, so the intent can reach only that
     * activity.
     */
    private static final String KK_CLASS_NAME = "com.melot.meshow.gameroom.GameRoom";

    private final List<KKGameRoom> rooms = new ArrayList<>();
    private CommonAdapter<KKGameRoom> adapter;
    /**
     * convert builds each poster URL by concatenating this prefix with the room's poster path,
     * with no separator added. The reply's own pathPrefix replaces this default when present.
     */
    private String pathPrefix = "http://ures.kktv8.com/kktv";
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.yuntutv_bg)
            .showImageForEmptyUri(R.drawable.yuntutv_bg)
            .showImageOnFail(R.drawable.yuntutv_bg).build();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_kugou_list, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.grid);
        adapter = new CommonAdapter<KKGameRoom>(getActivity(), rooms, R.layout.yy_item) {
            @Override
            public void convert(CommonViewHolder holder, KKGameRoom item) {
                holder.setImageByUrl(R.id.iv_icon1, pathPrefix + item.getLive_poster_272(), options);
                holder.setText(R.id.tv_name1, item.getRoomTheme());
                holder.setText(R.id.tv_count1, item.getOnlineCount());
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        PostClient.get(KK_URL, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    JSONObject obj = new JSONObject(content);
                    // Read before the list is rebuilt and notified, so the redraw already uses the
                    // new prefix. A missing key keeps the current one.
                    pathPrefix = JSONUtils.getString(obj, "pathPrefix", pathPrefix);
                    JSONArray plates = JSONUtils.getJSONArray(obj, "plateList", null);
                    // Without a plate list the old rooms stay and no redraw happens.
                    if (plates == null) {
                        return;
                    }
                    rooms.clear();
                    for (int i = 0; i < plates.length(); i++) {
                        JSONObject plate = plates.getJSONObject(i);
                        String title = JSONUtils.getString(plate, "title", null);
                        JSONArray roomArr = JSONUtils.getJSONArray(plate, "result", null);
                        // Plates with a blank title, plates without a result array and the show
                        // plate are skipped. Rooms from the remaining plates are appended in plate
                        // order.
                        if (!StringUtils.isBlank(title) && !title.equals("娱乐表演") && roomArr != null) {
                            for (int j = 0; j < roomArr.length(); j++) {
                                rooms.add(new KKGameRoom(roomArr.getJSONObject(j)));
                            }
                        }
                    }
                    // Notified even when no plate qualified, so an empty result clears the grid.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
            }
        });
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KKGameRoom item = rooms.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The explicit component picks the target, not the launcher category. roomId tells the KK
        // activity which room to open.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(KK_PACKAGE_NAME, KK_CLASS_NAME));
        intent.putExtra("roomId", item.getRoomId());
        try {
            startActivity(intent);
            // Counted only once the launch succeeded, with the room id as the event label.
            MobclickAgent.onEvent(getActivity(), "kkgame_watch", item.getRoomId() + "");
        } catch (ActivityNotFoundException e) {
            // Reached when the KK app or that activity is not installed.
            startActivity(new Intent(getActivity(), KKGameActivity.class));
        }
    }
}
