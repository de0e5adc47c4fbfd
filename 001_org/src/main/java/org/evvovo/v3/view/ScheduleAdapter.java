/*
 * ListView adapter over a mixed list whose entries are either day titles or games, told apart by
 * instanceof. getItemViewType and getView use the same test, so recycled rows always match their
 * layout. Date strings are parsed with DateUtil formats and fall back to the raw text when parsing
 * fails. The adapter keeps the caller's list itself, so clear empties that list too. The fragment
 * is handed to the image loader for the team icons.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Date;
import java.util.List;

import org.evvovo.a8sport.dao.ScheduleItem;
import org.evvovo.a8sport.dao.ScheduleMode;
import org.evvovo.a8sport.dao.ScheduleTitleItem;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.ImageLoader;

/**
 * Rows of the match schedule: a title row per day ("M月d日 周X", today and tomorrow by name) and
 * one row per game with league, start time, teams, and the score once the game has started
 * (custom games show no score).
 */
public class ScheduleAdapter extends BaseAdapter {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_GAME = 1;

    private final Context context;
    private final Fragment fragment;
    /**
     * Shared with the caller, not copied; changes made from outside need notifyDataSetChanged to
     * show.
     */
    private final List<ScheduleMode> list;

    public ScheduleAdapter(Context context, Fragment fragment, List<ScheduleMode> list) {
        this.context = context;
        this.fragment = fragment;
        this.list = list;
    }

    /** Title text of one day: 今天 / 明天 / M月d日, then the weekday. */
    public static String getDateDetail(Date date) {
        // Compared with the moment of the call, so wording such as 今天 is fixed when the row is
        // bound, not later.
        Date now = new Date();
        String day;
        int between = DateUtil.dayBetween(now, date);
        // isSameDay is checked first, so a date that is today never gets 明天, even when dayBetween
        // also returns 1.
        if (DateUtil.isSameDay(now, date)) {
            day = "今天";
        } else if (between == 1) {
            day = "明天";
        } else {
            day = DateUtil.dateCnFormat.format(date);
        }
        // The getWeek result indexes weekFormat1 directly, so it must stay inside that array.
        return day + " " + DateUtil.weekFormat1[DateUtil.getWeek(date)];
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ScheduleMode getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, one for TYPE_TITLE and one for TYPE_GAME; every value getItemViewType
        // returns must stay below this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Same instanceof test as getView, so the convertView handed back by ListView always has
        // the layout that branch expects.
        return list.get(position) instanceof ScheduleTitleItem ? TYPE_TITLE : TYPE_GAME;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleMode mode = list.get(position);
        if (mode instanceof ScheduleTitleItem) {
            if (convertView == null) {
                // Inflated only when no recycled view is given; child views are then looked up by
                // id on every bind.
                convertView = LayoutInflater.from(context).inflate(R.layout.schedule_list_title, parent, false);
            }
            String text = ((ScheduleTitleItem) mode).getDate();
            // A null result means the text did not match the format, and the raw string is shown
            // instead.
            Date date = DateUtil.getDateFromFormat(DateUtil.dateFormat, text);
            ((TextView) convertView.findViewById(R.id.schedule_title)).setText(date != null ? getDateDetail(date) : text);
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.schedule_list_item, parent, false);
        }
        ScheduleItem item = (ScheduleItem) mode;
        ((TextView) convertView.findViewById(R.id.schedule_league)).setText(item.getLeagueName());
        Date start = DateUtil.getDateFromFormat(DateUtil.dateTimeMinuteFormat, item.getDate());
        ((TextView) convertView.findViewById(R.id.schedule_time)).setText(
                start != null ? DateUtil.simpleTime.format(start) : item.getDate());
        ((TextView) convertView.findViewById(R.id.schedule_host_name)).setText(item.getHostName());
        ((TextView) convertView.findViewById(R.id.schedule_guest_name)).setText(item.getGuestName());
        TextView score = convertView.findViewById(R.id.schedule_score);
        // A score appears only for non-custom games that isMatchStart reports as started. Custom
        // games, and games not yet started, show VS. Example: scores 2 and 1 give "2 : 1".
        if (!item.getCustom() && DateUtil.isMatchStart(item.getDate())) {
            score.setText(item.getHostScore() + " : " + item.getGuestScore());
        } else {
            score.setText("VS");
        }
        ImageLoader.getInstance().loadImage(fragment, item.getHostIcon(), (ImageView) convertView.findViewById(R.id.schedule_host_icon));
        ImageLoader.getInstance().loadImage(fragment, item.getGuestIcon(), (ImageView) convertView.findViewById(R.id.schedule_guest_icon));
        return convertView;
    }
}
