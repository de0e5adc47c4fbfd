/*
 * Handles taps on event list rows using the EventsModel stored as the row view's tag. A realtime
 * event opens the player on the first TV id in its comma-separated list. Any other event opens the
 * event list screen with a statistics extra.
 */
package org.evvovo.v3.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import org.evvovo.v3.activity.EventListActivity;
import org.evvovo.v3.model.EventRealtime;
import org.evvovo.v3.model.EventsModel;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;

public class EventsListItemClickListener implements
		AdapterView.OnItemClickListener {
	Activity activity;

	public EventsListItemClickListener(Activity context) {
		this.activity = context;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long l) {
		EventsModel em = (EventsModel) view.getTag();
		// Model code 2 marks a realtime event, and the tag is cast to EventRealtime on that basis.
		if (em.getEventsModel() == 2) {
			// 实时竞猜
			EventRealtime er = (EventRealtime) em;
			String[] sArr = er.getTvIds().split(",");
			if (sArr.length > 0) {
				int tvid = StringUtils.parseInt(sArr[0]);
				MobclickAgent.onEvent(activity, "event_to_realtime", "发现界面中跳转");
				Utils.gotoPlayer(activity, tvid, 1, "",
						null);
			}
		} else {
			Intent intent = new Intent(activity, EventListActivity.class);
			intent.putExtra("stat", "点击发现界面互动项进入");
			activity.startActivity(intent);
		}
	}
}
