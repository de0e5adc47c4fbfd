/*
 * Lists upcoming events sorted by start time and lets the user follow or unfollow one by tapping
 * it. On creation it reads the follow rows, keeps the ids of events not yet started in followSet
 * and deletes the rest, then hands the event list and followSet to the adapter and requests the
 * upcoming events once. The content callback replaces the list with the parsed rows and sorts
 * them; a tap changes the database row, the reminder alarm, followSet and the row's follow icon
 * together.
 */
package org.evvovo.v3.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evvovo.fungolive.R;
import org.evvovo.v3.model.EventsModel;
import org.evvovo.v3.network.EventsResultManager;
import org.evvovo.v3.view.ViewCacheEventUpcoming;
import org.melvetor.danmaku.adapter.EventUpcomingListAdapter;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EventFollowItem;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.EmptyLayout;

public class EventUpcomingFragment extends Fragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.event_upcoming_list) ListView eventView;
    EventUpcomingListAdapter adapter;
    private List<EventsModel> events = new ArrayList<EventsModel>();

    /**
     * Ids of followed events that have not started; the adapter receives this set so it can mark
     * followed rows.
     */
    Set<Long> followSet = new HashSet<Long>();
    EmptyLayout el;
    EventsResultManager erManager;
    Dao<EventFollowItem, Long> dao;

    private AsyncHandlerManager.CallbackWithContent callback = new AsyncHandlerManager.CallbackWithContent() {
        @Override
        public void call(String content) {
            // Each response replaces the list rather than appending to it.
            events.clear();
            events.addAll(EventsResultManager.makeEventsList(content, "data1"));
            if (events.size() == 0) {
                el.setEmptyMessage("暂时没有即将开始的互动");
                el.showEmpty();
            }
            // Ascending by getStartTime, so the soonest event comes first.
            Collections.sort(events, comparator);
            adapter.notifyDataSetChanged();
        }
    };

    private Comparator<EventsModel> comparator = new Comparator<EventsModel>() {
        @Override
        public int compare(EventsModel lhs, EventsModel rhs) {
            return lhs.getStartTime().compareTo(rhs.getStartTime());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_event_upcoming, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            dao = OpenHelperManager.getHelper(getActivity(), DBHelper.class).getEventFollowDaoDao();
            // Runs before the adapter is built so followSet is filled for the first draw; a
            // database error leaves it empty.
            filterFollowList();
        } catch (java.sql.SQLException e) {
            if (Constants.Debug) e.printStackTrace();
        }

        eventView.setOnItemClickListener(this);

        adapter = new EventUpcomingListAdapter(getActivity(), events, followSet);

        eventView.setAdapter(adapter);

        erManager = new EventsResultManager(getActivity(), "events_list_upcoming");
        erManager.setCallback(callback);
        // The upcoming list is requested once, with no paging.
        erManager.connectForUpcoming();

        el = new EmptyLayout(getActivity(), eventView);
        el.setLoadingMessage("努力加载中...");
        el.showLoading();
    }

    private void filterFollowList() throws java.sql.SQLException {
        List<EventFollowItem> followList = dao.queryForAll();
        // now uses the same dateTimeFormat, so event times are compared as strings in that format;
        // a time equal to now counts as past.
        String now = DateUtil.dateTimeFormat.format(new Date());
        Set<Long> delSet = new HashSet<Long>();
        for (EventFollowItem i : followList) {
            if (i.getEvent_time().compareTo(now) > 0) {
                followSet.add(i.getEvent_id());
            } else {
                delSet.add(i.getEvent_id());
            }
        }
        // Expired follow rows are removed so later loads do not see them.
        dao.deleteIds(delSet);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight to events because this list has no header; the tapped entry is
        // cast to EventItem.
        EventItem item = (EventItem)events.get(position);
        try {
            // Whether a follow row exists for this event id decides which way the toggle goes.
            EventFollowItem existing = dao.queryForId(item.getId());
            ViewCacheEventUpcoming cache = (ViewCacheEventUpcoming)view.getTag();

            // Toggles the follow state: the database row, the alarm and followSet change together.
            if (existing != null) {
                Utils.closeEventAlarm(getActivity(), item);
                dao.deleteById(item.getId());
                followSet.remove(item.getId());
                // The icon is set on the row's cached view directly, so the row changes without
                // notifyDataSetChanged.
                cache.getFollowSign().setImageResource(R.drawable.v3_trailer_off);
                Toast.makeText(getActivity(), "已取消关注", Toast.LENGTH_SHORT).show();
            } else {
                Utils.sendEventAlarm(getActivity(), item);
                // The row keeps title and start time so filterFollowList can later expire it by
                // time.
                EventFollowItem followItem = new EventFollowItem(item.getId(), item.getTitle(), item.getStartTime());
                dao.create(followItem);
                followSet.add(item.getId());
                cache.getFollowSign().setImageResource(R.drawable.v3_trailer_on);
                Toast.makeText(getActivity(), "关注成功，互动开始将会及时通知", Toast.LENGTH_SHORT).show();
            }
        } catch (java.sql.SQLException e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }
}
