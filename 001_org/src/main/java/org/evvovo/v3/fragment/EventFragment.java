/*
 * Shows a paged list of interaction events: the current events when the argument index is 0, the
 * user's own events when it is 2. fetchData asks EventsResultManager for rowCount rows at offset;
 * the content callback appends the parsed rows, advances offset, detects the last page and
 * refreshes the adapter, and scrolling to the bottom triggers the next fetch. The two tabs share
 * the MyEvents table: the own-events tab writes every loaded event into it, and the current tab
 * hides any event already there. hasMore, offset and the footer state tie these steps together and
 * are reset when a refresh is needed.
 */
package org.evvovo.v3.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.EventListActivity;
import org.evvovo.v3.model.EventRealtime;
import org.evvovo.v3.model.EventsModel;
import org.evvovo.v3.network.EventsResultManager;
import org.melvetor.danmaku.adapter.EventAdapter;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;
import org.melvetor.danmaku.view.EmptyLayout;

public class EventFragment extends Fragment {

    @InjectView(R.id.events_list) ListView vEventList;
    EmptyLayout el;
    EventsResultManager erManager;
    private EventAdapter adapter;
    private List<EventsModel> eventsList = new ArrayList<EventsModel>();
    /**
     * Start row of the next page; it is advanced by rowCount inside the callback, not when the
     * request is sent.
     */
    private int offset = 0;
    private static final int rowCount = 15;
    /**
     * Read from the arguments in onCreateView; only 0 and 2 lead to a request in fetchData.
     */
    private int index;

    /**
     * Becomes false once the server totals show every row was fetched; it then blocks fetchData,
     * stops offset from growing and keeps the footer shown.
     */
    private boolean hasMore = true;

    View footer, blankHeader, footerProgress;
    private TextView footerText;

    Dao<MyEvents, Long> myEventsDao;

    private AsyncHandlerManager.CallbackWithContent callback = new AsyncHandlerManager.CallbackWithContent() {
        @Override
        public void call(String content) {
            // offset is advanced before the count checks, so during them it equals the number of
            // rows requested so far.
            if (hasMore) {
                offset += rowCount;
            }
            if (index == 0) {
                eventsList.addAll(EventsResultManager.makeEventsList(content, "data2"));
                eventsList.addAll(EventsResultManager.makeEventsList(content, "data1"));
                // Both totals must be within offset to stop: with count1 20 and count2 10, the
                // first page moves offset to 15 and 20 > 15 keeps paging; the second moves it to
                // 30 and ends the list.
                if (JSONUtils.getInt(content, "count1", 0) <= offset && JSONUtils.getInt(content, "count2", 0) <= offset) {
                    setFooterForNoMoreEvent();
                }

                // Iterates over a copy because matching entries are removed from eventsList inside
                // the loop; the whole list, earlier pages included, is filtered again.
                List<EventsModel> cloneList = new ArrayList<EventsModel>(eventsList);
                for (int i = 0; i < cloneList.size(); i++) {
                    EventsModel em = cloneList.get(i);
                    // Type 1 rows are EventItem; an event that already has a MyEvents row, as
                    // written by the own-events tab, is dropped from this list.
                    if (em.getEventsModel() == 1) {
                        EventItem ei = (EventItem)em;
                        try {
                            MyEvents me = myEventsDao.queryForId(ei.getId());
                            if (me != null) {
                                eventsList.remove(em);
                            }
                        } catch (java.sql.SQLException e) {
                            if (Constants.Debug) e.printStackTrace();
                        }
                    } else if (em.getEventsModel() == 2) {
                        // Type 2 rows are EventRealtime with a comma-separated channel id list;
                        // blocked channels are removed and the event is dropped when none remain.
                        EventRealtime er = (EventRealtime)em;
                        String tvIds = er.getTvIds();
                        String[] tvIdArr = tvIds.split(",");
                        List<String> tvidList = new ArrayList<String >();
                        for (String tvid : tvIdArr) {
                            if (!Utils.isBlockCh(StringUtils.parseInt(tvid))) {
                                tvidList.add(tvid);
                            }
                        }
                        if (tvidList.size() > 0) {
                            // er is the same instance held in eventsList, so it is updated in place
                            String tvidStr = tvidList.toString();
                            // List.toString joins with a comma and a space, so stripping the
                            // brackets turns kept ids 3 and 7 into "3, 7".
                            er.setTvIds(tvidStr.substring(1, tvidStr.length() - 1));
                        } else {
                            eventsList.remove(em);
                        }
                    }
                }

                // Checked after filtering, so the empty message also appears when every loaded row
                // was removed.
                if (eventsList.size() == 0) {
                    el.setEmptyMessage("暂时没有可参与的互动");
                    el.showEmpty();
                }
            }

            if (index == 2) {
                eventsList.addAll(EventsResultManager.makeEventsList(content, "data"));
                // This tab has a single total: count 12 ends paging after the first page, since
                // offset has become 15.
                if (JSONUtils.getInt(content, "count", 0) <= offset) {
                    setFooterForNoMoreEvent();
                }

                // Stores every loaded EventItem, earlier pages included, with createOrUpdate so
                // repeated rows overwrite their old copy; these rows are what the current-events
                // tab filters against.
                for (EventsModel em : eventsList) {
                    if (em.getEventsModel() == 1) {
                        EventItem ei = (EventItem)em;
                        MyEvents me = new MyEvents(ei.getId(), -1L, ei.getVote() + "", ei.getBid(), DateUtil.getDateFromFormat(DateUtil.dateTimeFormat, ei.getVoteTime()), ei.getStatus(), ei.getGain());
                        try {
                            myEventsDao.createOrUpdate(me);
                        } catch (java.sql.SQLException e) {
                            if (Constants.Debug) e.printStackTrace();
                        }
                    }
                }

                if (eventsList.size() == 0) {
                    el.setEmptyMessage("还未参加任何互动哦，亲~");
                    el.showEmpty();
                }
            }
            // Runs for both tabs, after all additions and removals.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.events_list, container, false);
        // Header and footer are inflated without a parent so they can be attached to the ListView
        // in onActivityCreated.
        blankHeader = inflater.inflate(R.layout.background_blank_header, null, false);
        footer = inflater.inflate(R.layout.event_list_footer, null, false);

        ButterKnife.inject(this, view);

        // The arguments must carry an index entry; it picks both the request and the filtering.
        index = getArguments().getInt("index");
        footerText = (TextView) footer.findViewById(R.id.footer_text);
        footerProgress = footer.findViewById(R.id.footer_progress);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the user's own tab is hidden after taking part in an event, the list is cleared
        // and the first page is refetched.
        if (!isVisibleToUser && index == 2) {
            // The flag is consumed once: clearing it means the refetch happens only on the first
            // hide after it was set.
            if (CommonCache.isTakeEvent) {
                CommonCache.isTakeEvent = false;
                // Resets the paging state and then requests the first page, as the initial load
                // does with offset 0.
                eventsList.clear();
                adapter.notifyDataSetChanged();
                offset = 0;
                hasMore = true;
                erManager.connectForMyEvent(0, rowCount, ((EventListActivity)getActivity()).getPrefs().getString("userserialid", ""));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new EventAdapter(getActivity(), eventsList);
        // Header and footer are added before setAdapter; the false flag keeps them unselectable.
        vEventList.addHeaderView(blankHeader, null, false);
        vEventList.addFooterView(footer, null, false);
        vEventList.setAdapter(adapter);
        String type = "";
        // Any index other than 0 uses the mine type.
        if (index == 0) {
            type = "events_list_current";
        } else {
            type = "events_list_mine";
        }

        erManager = new EventsResultManager(getActivity(), type);
        erManager.setCallback(callback);
        erManager.setFinishCallback(new AsyncHandlerManager.Callback() {
            @Override
            public void call() {
                // After each request the footer is hidden while more pages remain; once
                // setFooterForNoMoreEvent has run, hasMore is false and the footer stays visible
                // with the end text.
                if (footer.getVisibility() == View.VISIBLE && hasMore) {
                    footer.setVisibility(View.GONE);
                }
            }
        });

        el = new EmptyLayout(getActivity(), vEventList);
        el.setLoadingMessage("努力加载中...");
        el.showLoading();

        try {
            // A failed lookup leaves myEventsDao unset and is printed only when Constants.Debug is
            // true.
            myEventsDao = OpenHelperManager.getHelper(getActivity(), DBHelper.class).getMyEventsDao();

        } catch (java.sql.SQLException e) {
            if (Constants.Debug) e.printStackTrace();
        }

        // Loads the first page; offset is still 0 here.
        fetchData(offset, rowCount);

        vEventList.setOnScrollListener(new AbsListView.OnScrollListener(){

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // getCount includes the header and footer, so this fires when the list is
                        // idle and the footer row is the last visible one.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            fetchData(offset, rowCount);
                        }
                }
            }
        });
    }

    private void fetchData(int offset, int rowCount) {
        // Skips while a request is in flight or after the last page, so repeated idle scroll
        // events do not request the same page twice.
        if (!erManager.isLoading() && hasMore) {
            footer.setVisibility(View.VISIBLE);
            // Other index values send no request.
            switch (index) {
                case 0:
                    erManager.connect(offset, rowCount);
                    break;
                case 2:
                    // The host activity must be a SwipeBackActivity; the stored serial id names
                    // whose events are loaded.
                    erManager.connectForMyEvent(offset, rowCount, ((SwipeBackActivity)getActivity()).getPrefs().getString("userserialid", ""));
                    break;
            }
        }
    }

    private void setFooterForNoMoreEvent() {
        // Besides blocking further fetches, this turns the footer into an end marker by replacing
        // its text and hiding its progress view.
        hasMore = false;
        footerText.setText("亲，到底了哦～");
        footerProgress.setVisibility(View.GONE);
    }
}
