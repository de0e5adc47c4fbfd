/*
 * ListView that shows live-hall anchors by nickname. The constructor installs a string
 * ArrayAdapter and a click handler, then requests the hall index. A non-null result goes to show,
 * which merges the category lists into one anchor list and rebuilds the adapter from it. Row
 * positions match indices in anchors, so a tap opens the live room of the anchor at that index.
 */
package com.zaltatro.fanxing.modul.mainframe.ui;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaltatro.fanxing.core.modul.category.entity.CategoryAnchorInfo;
import com.zaltatro.fanxing.core.modul.livehall.entity.LiveHallIndexEntity;
import com.zaltatro.fanxing.core.modul.liveroom.ui.LiveRoomActivity;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.livehall.LiveHallIndexProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * The live hall's list (FanxingActivity, MainFragment): the recommended anchors, then the other
 * categories, loaded from the server; an anchor opens its live room.
 */
public class LiveHallListView extends ListView {

	private final ArrayAdapter<String> adapter;
	/**
	 * Runs alongside the adapter's strings: entry i is the anchor whose nickname is shown in row
	 * i.
	 */
	private final List<CategoryAnchorInfo> anchors = new ArrayList<CategoryAnchorInfo>();

	public LiveHallListView(final Context context) {
		super(context);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
		setAdapter(adapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CategoryAnchorInfo anchor = anchors.get(position);
				context.startActivity(LiveRoomActivity.createIntentWithAnimation(context, String.valueOf(anchor.roomId), true));
			}
		});
		new LiveHallIndexProtocol(context).request(new DataCallback<LiveHallIndexEntity>() {
			@Override
			public void onSuccess(LiveHallIndexEntity data) {
				// A failed request or a null result leaves the list as it was.
				if (data != null) {
					show(data);
				}
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
			}
		});
	}

	void show(LiveHallIndexEntity data) {
		anchors.clear();
		List<List<CategoryAnchorInfo>> lists = new ArrayList<List<CategoryAnchorInfo>>();
		lists.add(data.getRecommendList());
		lists.add(data.getNewVoiceList());
		lists.add(data.getPopList());
		lists.add(data.getGoodVoiceList());
		lists.add(data.getArtShowList());
		lists.add(data.getHeartSingList());
		lists.add(data.getGirlAndBoyList());
		for (List<CategoryAnchorInfo> part : lists) {
			// Skips missing categories, null anchors and anchors whose roomId is 0 or below. For
			// example, lists of 3 and 2 anchors with one roomId of 0 give 4 rows.
			if (part == null) {
				continue;
			}
			for (CategoryAnchorInfo anchor : part) {
				if (anchor != null && anchor.roomId > 0) {
					anchors.add(anchor);
				}
			}
		}
		adapter.clear();
		for (CategoryAnchorInfo anchor : anchors) {
			adapter.add(anchor.nickName);
		}
	}
}
