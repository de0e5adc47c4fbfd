/*
 * Chooses and hosts the panel shown in a player's event tab inside the event_coentent container.
 * onCreateView asks the activity for the event list, and buildFg parses the returned string twice:
 * data2 for an active realtime event and data1 for vote items. It then picks, in order, an answer
 * panel, a vote panel, a configured H5 page, a server-configured web page, or a short list of
 * events. eventId is shared state: the answer and list panels are swapped in only when it is -1 or
 * matches the bundle's eventid. pay and showYiYuanGou switch between the web page and a pay panel
 * by hiding one and adding or showing the other.
 */
package org.evvovo.v3.fragment.realtime;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.evvovo.fungolive.R;
import org.evvovo.inteface.JSListener;
import org.evvovo.v3.fragment.BaseFragment;
import org.evvovo.v3.fragment.PayFragment;
import org.evvovo.v3.fragment.WebViewFragment;
import org.evvovo.v3.model.EventRealtime;
import org.evvovo.v3.model.EventRealtimeUpdate;
import org.evvovo.v3.model.EventsModel;
import org.evvovo.v3.network.EventsResultManager;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.player.IjkLivePlayerFragment;
import org.melvetor.danmaku.player.LivePortraitTabFragments;
import org.melvetor.danmaku.player.VlcLivePlayerFragment;

public class PlayerEventsFragment extends BaseFragment implements JSListener {
    /**
     * Refilled on every buildFg call, first from data2; buildNoneEvnetFg then overwrites it with
     * data1 items.
     */
    ArrayList<EventsModel> eventsList = new ArrayList<>();
    /**
     * -1 means no realtime event is tied to the current panel; buildFg sets it from the active
     * event and both list builders reset it.
     */
    public long eventId = -1;
    /**
     * When set, createAnswerFg moves it to page 1 without animation.
     */
    public IndicatorViewPager indicator;
    private int tvid;
    private LivePortraitTabFragments parentFragment;
    private String pic;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_plalyer_event);
        // tvid selects the per-channel H5 config entry and drives the sport-channel check in
        // buildFg; a missing key gives 0.
        tvid = getArguments().getInt("tvid");
        ((EvvovoPlayerActivity) getActivity()).getEventList();
    }

    public void setParentFragment(LivePortraitTabFragments parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * One event string feeds both lists: data2 holds realtime events and data1 holds event items.
     */
    public void buildFg(String eventStr) {
        Bundle bundle = new Bundle();
        EventRealtime er = null;
        eventsList.clear();
        eventsList.addAll(EventsResultManager.makeEventsList(eventStr, "data2"));
        // Every entry is scanned, so if several type-2 events have status 1, the last one wins.
        for (EventsModel em : eventsList) {
            if (em.getEventsModel() == 2) {
                EventRealtime e = (EventRealtime) em;
                if (e.getStatus() == 1) {
                    er = e;
                }
            }
        }
        boolean hasVoteEvent = false;
        List<EventsModel> eventsModels = EventsResultManager.makeEventsList(eventStr, "data1");
        for (EventsModel em : eventsModels) {
            // Any type-1 model with event type 2 or 3 counts as a vote; the loop stops at the
            // first match.
            if (em.getEventsModel() == 1 && (em.getEventType() == 2 || em.getEventType() == 3)) {
                hasVoteEvent = true;
                break;
            }

        }

        // The question area is made visible before branching, so the vote, H5 and list panels get
        // it as well as the answer panel.
        showEventQuestionArea();
        if (er != null) {
            eventId = er.getId();
            // eventId is set from the same id put in the bundle, so the guard in createAnswerFg
            // compares equal values and passes.
            bundle.putLong("eventid", eventId);
            pic = er.getPic1();
            Utils.Logging("er != null");
            setTabText("互动竞猜");
                // The active event is wrapped in an EventRealtimeUpdate under the data key for the
                // answer panel to read.
                EventRealtimeUpdate eru = new EventRealtimeUpdate(er);
                bundle.putSerializable("data", eru);
                createAnswerFg(bundle);
        } else if (hasVoteEvent) {
            buildVoteEvnetFg(bundle,eventsModels);
            setNoneEventH();
            setTabText("互动投票");
        } else {
            setNoneEventH();
            //有H5配置优先展示H5的
            int key;
            // A -100 entry wins over a per-channel tvid entry, and -101 marks that neither exists.
            // For example, if the config holds only key 5 and tvid is 5, key becomes 5 and the H5
            // page opens.
            if (CommonCache.h5ActivityConfig.indexOfKey(-100) > -1) {
                key = -100;
            } else if (CommonCache.h5ActivityConfig.indexOfKey(tvid) > -1) {
                key = tvid;
            } else {
                key = -101;
            }
            // Without an H5 key, the web page is shown only on non-sport channels when
            // show_yiyuanqiang is the string true and the percentage check passes; otherwise the
            // event list is built.
            if (key != -101) {
                createH5ActivityFragment(bundle, key);
            } else if (!Utils.isSportChannel(tvid) &&
                    CommonCache.serverConfig.show_yiyuanqiang.equals("true") &&
                    AdsHelper.showInPercent(CommonCache.serverConfig.show_yiyuanqiang_rand)) {
                createWebViewFragment(bundle);
            } else {
                buildNoneEvnetFg(bundle, eventStr);
            }
        }
    }

    /**
     * 无展示赛事 的总面板
     */
    private void setNoneEventH() {
        // The Ijk player's holder is tried first, and the Vlc one only if Ijk has no holder or no
        // adapter; if neither has both, nothing happens.
        if (IjkLivePlayerFragment.mChannelSourceViewHolder != null && IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
            IjkLivePlayerFragment.mChannelSourceViewHolder.playerNoneEvent();
        } else {
            if (VlcLivePlayerFragment.mChannelSourceViewHolder != null && VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
                VlcLivePlayerFragment.mChannelSourceViewHolder.playerNoneEvent();
            }
        }
    }

    /**
     * 将下注总面板 显示出来
     */
    private void showEventQuestionArea() {
        // Uses the same Ijk-then-Vlc lookup as setNoneEventH.
        if (IjkLivePlayerFragment.mChannelSourceViewHolder != null && IjkLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
            IjkLivePlayerFragment.mChannelSourceViewHolder.vQuestionArea.setVisibility(View.VISIBLE);
        } else {
            if (VlcLivePlayerFragment.mChannelSourceViewHolder != null && VlcLivePlayerFragment.mChannelSourceViewHolder.eventListAdapter != null) {
                VlcLivePlayerFragment.mChannelSourceViewHolder.vQuestionArea.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTabText(String string) {
        // Does nothing until setParentFragment has been called and the parent has its text view.
        if (parentFragment != null && parentFragment.secondTextView != null) {
            parentFragment.secondTextView.setText(string);
        }
    }

    public void buildNoneEvnetFg(Bundle bundle, String eventStr) {
        eventsList.clear();
        eventsList.addAll(EventsResultManager.makeEventsList(eventStr, "data1"));
        setTabText("互动竞猜");

        ArrayList<EventsModel> elClone = new ArrayList<>();
        // Keeps only items with no MyEvents row for their id, and stops once three are kept,
        // because the break fires when the size passes 2. A failed query skips that item. Every
        // entry is cast to EventItem, so data1 must hold only EventItems.
        for (int i = 0; i < eventsList.size(); i++) {
            try {
                EventItem ei = (EventItem) eventsList.get(i);
                MyEvents me = ((EvvovoPlayerActivity) getActivity()).myEventsDao.queryForId(ei.getId());
                if (me == null) {
                    elClone.add(ei);
                    if (elClone.size() > 2) {
                        break;
                    }
                }
            } catch (SQLException e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
        }
        bundle.putSerializable("data", elClone);
        NoneRealtimeEventFragment fg = new NoneRealtimeEventFragment();
        eventId = -1;
        createFg(fg, bundle);
    }


    public void buildVoteEvnetFg(Bundle bundle, List<EventsModel> eventStr) {

        ArrayList<EventsModel> elClone = new ArrayList<>();
        // Uses the same cap of three as buildNoneEvnetFg, but filters on event type 2 or 3 instead
        // of checking the MyEvents table.
        for (int i = 0; i < eventStr.size(); i++) {
                EventItem ei = (EventItem) eventStr.get(i);
                if (ei.getEventType()==2||ei.getEventType()==3) {
                elClone.add(ei);
                if (elClone.size() > 2) {
                    break;
                }
            }
        }
        bundle.putSerializable("data", elClone);
        NoneRealtimeEventFragment fg = new NoneRealtimeEventFragment();//继续用竞猜Fg
        eventId = -1;
        createFg(fg, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference so nothing holds the answer panel after this fragment is destroyed.
        aeFg = null;
    }

    /**
     * Holds the answer panel created by createAnswerFg; createFg clears it when another panel
     * replaces it.
     */
    public AnswerEventFragment aeFg;

    public void createAnswerFg(Bundle bundle) {
        // Coming from buildFg, eventId already equals the bundle's id, so this passes. A bundle
        // for event 7 while event 5 is shown is ignored.
        if (eventId == bundle.getLong("eventid") || eventId == -1) {
            // pic comes from the last active event that buildFg found.
            bundle.putString("pic", pic);
            aeFg = new AnswerEventFragment();
            replaceFg(aeFg, bundle);
            setTabText("互动竞猜");
            if (indicator != null) {
                indicator.setCurrentItem(1, false);
            }
        }
    }

    public void createFg(Fragment fg, Bundle bundle) {
        Utils.Logging("###eventId" + eventId + "###bundle" + bundle.getLong("eventid"));
        // Uses the same eventId guard as createAnswerFg. The event list builders reset eventId to
        // -1 before this call, so their pane replaces a finished event's.
        if (eventId == bundle.getLong("eventid") || eventId == -1) {
            aeFg = null;
            replaceFg(fg, bundle);
        }

    }

    public void createWebViewFragment(Bundle bundle) {
        webViewFragment = new WebViewFragment();
        webViewFragment.setJSListener(this);
        // The URL is the second pipe-separated field of yiyuan_duobao; for example "a|b|c" gives
        // "b". A value without a pipe throws here.
        String url = CommonCache.serverConfig.yiyuan_duobao.split("\\|")[1];
        bundle.putString("url", url);
        replaceFg(webViewFragment, bundle);
        MobclickAgent.onEvent(getActivity(), "half_screen_yiyuan");
        setTabText("一元抢");
    }

    //创建H5活动页
    public void createH5ActivityFragment(Bundle bundle, int key) {
        int titleKey;
        //有标题

        if (CommonCache.h5ActivityConfig.indexOfKey(-102) > -1) {
            titleKey = -102;
        } else {
            titleKey = -101;
        }
        if (titleKey != -101) {
            String title = CommonCache.h5ActivityConfig.get(titleKey);
            setTabText(title);
        } else {
            setTabText("活动");
        }
        webViewFragment = new WebViewFragment();
        webViewFragment.setJSListener(this);
        // key is -100 or tvid, and buildFg has checked that either one is present.
        String url = CommonCache.h5ActivityConfig.get(key);
        bundle.putString("url", url);
        replaceFg(webViewFragment, bundle);
        MobclickAgent.onEvent(getActivity(), "player_h5_activity");
    }

    private void replaceFg(Fragment fg, Bundle bundle) {
        // Arguments must be set before the transaction commits. replace removes whatever panel is
        // in event_coentent, and allowing state loss lets the swap run after the activity's state
        // is saved; any failure is swallowed and printed only in debug.
        fg.setArguments(bundle);
        try {
            getFragmentManager().beginTransaction().replace(R.id.event_coentent, fg).commitAllowingStateLoss();
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    public WebViewFragment webViewFragment;
    private PayFragment payFragment;
    private boolean payisShow = false;

    @Override
    public void pay() {
        // Created once and reused; this fragment becomes its JS listener.
        if (payFragment == null) {
            payFragment = new PayFragment();
            payFragment.setJSLitener(this);
        }
        try {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // The first call adds the pay panel over the hidden web page, and later calls only
            // show it again.
            if (!payFragment.isAdded()) {
                transaction.hide(webViewFragment).add(R.id.event_coentent, payFragment).commitAllowingStateLoss();
            } else {
                transaction.hide(webViewFragment).show(payFragment).commitAllowingStateLoss();
            }
            // Set only when the transaction call does not throw.
            payisShow = true;
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showYiYuanGou() {
        // Reuses the page made by createWebViewFragment or createH5ActivityFragment when one
        // exists.
        if (webViewFragment == null) {
            webViewFragment = new WebViewFragment();
        }
        try {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (!webViewFragment.isAdded()) {
                transaction.hide(payFragment).add(R.id.event_coentent, webViewFragment).commitAllowingStateLoss();
            } else {
                transaction.hide(payFragment).show(webViewFragment).commitAllowingStateLoss();
            }
            // One second later, on the main looper, the page is reloaded if its WebView exists by
            // then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webViewFragment.mWebView != null) {
                        webViewFragment.mWebView.reload();
                    }
                }
            }, 1000);
            payisShow = false;
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

}
