/*
 * Binds each upcoming event to a row. A row shows a cover image loaded through the shared
 * ImageLoader, the title, the start time with the end clock time, the minutes left, and a reminder
 * icon. The follow set given to the constructor is read on every bind, so the icon reflects
 * whatever that set holds when the row is drawn. Child views are cached in a
 * ViewCacheEventUpcoming kept as the row's tag.
 */
package org.melvetor.danmaku.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.EventsModel;
import org.evvovo.v3.view.ViewCacheEventUpcoming;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.helper.DateUtil;

public class EventUpcomingListAdapter extends ArrayAdapter<EventsModel> {
	private List<EventsModel> eventItems;
	private Activity mActivity;
	private Set<Long> followSet;

	/**
	 * 该Adapter的构造函数
	 */
	public EventUpcomingListAdapter(Activity activity,
			List<EventsModel> upComingItems, Set<Long> followSet) {
		super(activity, 0, upComingItems);
		this.eventItems = upComingItems;
		this.mActivity = activity;
		this.followSet = followSet;
	}

	/**
	 * 设置每一个列（item）如何显示数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		ViewCacheEventUpcoming viewCache;
		// A new row and view cache are created only when no recycled row is offered; a recycled
		// row brings its cache along in the tag.
		if (rowView == null) {
			rowView = mActivity.getLayoutInflater().inflate(
					R.layout.event_upcoming_item, null);
			viewCache = new ViewCacheEventUpcoming(rowView);
			rowView.setTag(viewCache);
		} else {
			viewCache = (ViewCacheEventUpcoming) rowView.getTag();
		}

		// 显示图片
		EventItem currentItem = (EventItem) eventItems.get(position);

		String imgurl = currentItem.getPic1();

		ImageLoader.getInstance().displayImage(imgurl,
				viewCache.getImg(),
				((EvvovoApplication) mActivity.getApplication()).optionEvent);

		viewCache.getTitle().setText(currentItem.getTitle());

		// 直播起始时间
		Date d = DateUtil.getDateFromFormat(DateUtil.dateTimeFormat,
				currentItem.getStartTime());
		String startTime = "";
		startTime += DateUtil.dateCnFormat.format(d);
		// The five characters at indices 11 to 15 of the raw end-time string go after a tilde, so
		// the end time must be at least 16 characters long or substring throws.
		startTime += "~" + currentItem.getEndTime().substring(11, 16);
		viewCache.getInfo().setText(startTime);

		// 距离当前时间
		int remainTime = DateUtil.minuteBetween(new Date(), d);
		// A negative minute count, for example -15, is clamped to 0 before it is formatted.
		if (remainTime < 0) {
			remainTime = 0;
		}

		viewCache.getHourRemain().setText(
				DateUtil.buildEventTimeOffsetStr(remainTime));

		//若用户关注了这条直播，则将提醒图标设置为“已关注”状态
		if (this.followSet.contains(currentItem.getId())) {
			viewCache.getFollowSign().setImageResource(R.drawable.v3_trailer_on);
		} else {
			viewCache.getFollowSign().setImageResource(R.drawable.v3_trailer_off);
		}

		// 返回的是已经维护好数据的某个列的视图
		return rowView;
	}
}
