/*
 * Builds a tabbed program screen in which each pager page is filled by five network requests: a
 * hot grid, a recommendation grid, a navigation banner, an events list, and guide data for the hot
 * items and for the events. The pager adapter keeps one view holder and one readiness map per page
 * position. Every fetch callback ends in showView, which sets that part's flag and renders the
 * page only once all six flags are set, until which the page shows a progress bar. Hot and
 * recommendation responses are cached in the hosting TabMainActivity's programMap and reused for
 * ten minutes. Banner taps go through navItemClick, which dispatches on the item's numeric type to
 * open players, activities, web pages, dialogs, shares or an APK download.
 */
package org.evvovo.v3.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.ViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evvovo.fungolive.R;
import org.evvovo.v3.activity.BeautiesActivity;
import org.evvovo.v3.activity.TabMainActivity;
import org.evvovo.v3.activity.TodayRecActivity;
import org.evvovo.v3.view.EventsListItemClickListener;
import org.evvovo.v3.view.ProgramFrViewHolder;
import org.evvovo.v3.view.ViewMaker;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.MoreActivity;
import org.melvetor.danmaku.activity.ShakeActivity;
import org.melvetor.danmaku.activity.WebResourceActivity;
import org.melvetor.danmaku.activity.YunbiActivity;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.db.ProgramFromType;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.view.GridViewOnScrollView;
import org.melvetor.danmaku.view.NonScrollListView;
import org.melvetor.danmaku.view.YuntuTextSliderView;

/**
 * Uses BaseFragment's prefs, setContentView and findViewById, which onCreateView calls before
 * anything else here.
 */
public class ProgramFragment extends BaseFragment {

    /**
     * Pairs the tab indicator with the pager; it is created in onCreateView and given the adapter
     * there.
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * Inflater from the application context, used by the adapter for tab labels, pages, grids and
     * the events list; it is assigned in onCreateView.
     */
    private LayoutInflater inflate;
    /**
     * Maps a tab position to the ptype code sent to the server, so position 1 requests ptype 4. It
     * is static and shared by all instances; a position with no entry reads as 0, since
     * SparseIntArray.get defaults to 0.
     */
    private static SparseIntArray programTypes = new SparseIntArray();
    ;
    /**
     * Stays null below API 9; downAPK checks for null before enqueuing.
     */
    private DownloadManager downloadManager = null;
    /**
     * Makes downAPK ignore further calls while it is set. A successful enqueue leaves it set; only
     * the two no-storage branches clear it.
     */
    private boolean isDownding = false;
    /**
     * Builds the response handlers for the program, navigation and events requests; the guide
     * requests use separate managers built with their id lists.
     */
    AsyncHandlerManager handlerManager = new AsyncHandlerManager();


    /**
     * Share controller used by the gift dialog and by shareVote; each share sets its media on it
     * before opening the panel or sharing directly.
     */
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    static {
        // Keys are tab positions 0 to 4 and values are the ptype codes used in every request for
        // that tab.
        programTypes.put(0, 1);
        programTypes.put(1, 4);
        programTypes.put(2, 2);
        programTypes.put(3, 3);
        programTypes.put(4, 6);
    }

    /**
     * Assigned in onCreateView and used there to read the tab text colors.
     */
    Resources res;

    /**
     * Hosting activity; the adapter reads its programMap cache, epgDao and myEventsDao, and it
     * serves as context for intents and toasts.
     */
    TabMainActivity ta;
    /**
     * Read from prefs in onCreateView; when the key is missing it holds the text "null", which
     * then goes into every request query.
     */
    String uid;

    /**
     * Sets the layout first, because the findViewById calls below need it. It then styles the
     * indicator with the selected and unselected colors, binds the pager to the adapter, keeps the
     * activity reference and obtains the DownloadManager.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {

        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_tabmain);
        res = getResources();
        uid = prefs.getString("userserialid", "null");

        ViewPager viewPager = (ViewPager) findViewById(R.id.fragment_tabmain_viewPager);
        FixedIndicatorView indicator = (FixedIndicatorView) findViewById(R.id.fragment_tabmain_indicator);
        indicator.setScrollBar(new ColorBar(getApplicationContext(), 0, 5));


        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);

        OnTransitionTextListener l = new OnTransitionTextListener();
        l.setColor(selectColor, unSelectColor);
        indicator.setOnTransitionListener(l);
        // Keeps up to six pages on each side of the current one alive, so swiping back does not
        // rebuild a page and repeat its five requests.
        viewPager.setOffscreenPageLimit(6);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getApplicationContext());

        // From here the pager asks the adapter for tab and page views, and each page build starts
        // that page's network fetches.
        indicatorViewPager.setAdapter(adapter);

        ta = (TabMainActivity) getActivity();

        // DownloadManager only exists from API 9 on, so older devices keep downloadManager null.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            downloadManager = (DownloadManager) ta.getSystemService(ta.DOWNLOAD_SERVICE);
        }
    }

    /**
     * Pager adapter that builds each page, issues its fetches and decides when the page is shown.
     * All of its state is keyed by page position, so callbacks arriving late still find the right
     * views.
     */
    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public int getCount() {
            // One page per tab name in PROGRAM_TAB_NAME.
            return Constants.PROGRAM_TAB_NAME.length;
        }

        // Per page position, the readiness flags of the six parts; getViewForPage replaces them
        // with all-false flags each time it builds that page.
        SparseArray<SparseBooleanArray> isReadyToShow = new SparseArray<SparseBooleanArray>();
        // One holder per position, created on the first build and reused afterwards, so callbacks
        // from every request reach the same views through holderList.get(pos).
        final SparseArray<ProgramFrViewHolder> holderList = new SparseArray<ProgramFrViewHolder>();

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {

            // Reuses the recycled label view when the indicator passes one in.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(Constants.PROGRAM_TAB_NAME[position]);
            return convertView;
        }

        @Override
        public View getViewForPage(final int position, View convertView, ViewGroup container) {

            // Reuses the recycled page view, which is then wrapped in the holder stored for this
            // position.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.fragment_tabmain_item, container, false);
            }
            // Turns the page position into the server's ptype code through programTypes.
            int ptype = programTypes.get(position);
            // Parts the page waits for: 1 hot, 2 newest, 3 navigation, 4 events,
            // 101 EPG of the hot list, 102 EPG of the events
            SparseBooleanArray sa = new SparseBooleanArray();
            sa.put(1, false);
            sa.put(2, false);
            sa.put(3, false);
            sa.put(4, false);
            sa.put(101, false);
            sa.put(102, false);
            // Resetting the flags before the fetches start keeps the progress bar up until the new
            // responses arrive.
            isReadyToShow.put(position, sa);
            if (holderList.get(position) == null) {
                holderList.put(position, new ProgramFrViewHolder(convertView));
            }
            final ProgramFrViewHolder holder = holderList.get(position);
            // A new ViewMaker on every build, so the adapters and lists below start empty rather
            // than holding earlier content.
            holder.setViewMaker(new ViewMaker());

            // Hot grid; tapping a cell opens the player for that item's tv_id, with a non-numeric
            // id passed through StringUtils.parseInt.
            GridViewOnScrollView gridview = (GridViewOnScrollView) inflate.inflate(R.layout.view_grid_on_scroll, null);
            gridview.setAdapter(holder.getViewMaker().getGridHotAdapter(getActivity()));
            holder.setGridHotView(gridview);
            gridview.setFocusable(false);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Map<String, Object> map = holder.getViewMaker().getGridHotList().get(position);
                    Utils.gotoPlayer(getActivity(), StringUtils.parseInt((String) map.get("tv_id")), 1, "", null);
                }
            });

            // Recommendation grid; tapping passes the whole item map to TodayRecActivity as the
            // serializable extra "data". The cast requires the list to hold HashMap instances.
            GridViewOnScrollView gridViewToday = (GridViewOnScrollView) inflate.inflate(R.layout.view_grid_on_scroll, null);
            gridViewToday.setAdapter(holder.getViewMaker().getGridRecAdapter(getActivity()));
            gridViewToday.setFocusable(false);
            holder.setGridRecView(gridViewToday);
            gridViewToday.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HashMap<String, Object> map = (HashMap<String, Object>) holder.getViewMaker().getGridRecList().get(position);
                    Intent i = new Intent(ta, TodayRecActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", map);
                    i.putExtras(bundle);
                    startActivity(i);
                }
            });

            // Filled by fetchNavData's callback and then read by addToSlider and by the slide
            // click listener.
            List<NavigationItem> navItems = new ArrayList<NavigationItem>();

            // The events list lives inside its own inflated layout, and the holder keeps that
            // wrapper view rather than the list itself.
            View v = inflate.inflate(R.layout.view_list_index_events, null);
            NonScrollListView eventsListView = (NonScrollListView) v.findViewById(R.id.gridview_hot);
            eventsListView.setAdapter(holder.getViewMaker().getEventsListAdapter(getActivity()));
            eventsListView.setFocusable(false);

            EventsListItemClickListener listener = new EventsListItemClickListener(getActivity());
            eventsListView.setOnItemClickListener(listener);
            holder.setEventsListView(v);

            // Issues the five requests: navigation (part 3), hot (1, then guide 101), newest (2)
            // and events (4, then guide 102). Their completion order does not matter, because each
            // one only sets its own flag.
            fetchNavData(ptype, position, navItems);
            fetchData(position, ptype, 1);

            fetchData(position, ptype, 2);

            fetchEventsData(ptype, position);

            return convertView;
        }

        // Loads list type 1 (hot) or 2 (newest) for a page, either from the activity cache or from
        // the server. The cache key joins type and ptype, so the newest list of tab position 1
        // uses "2_4". Every path ends by marking part type, and for the hot list also part 101.
        private void fetchData(final int pos, final int ptype, final int type) {

            final String key = type + "_" + ptype;
            Date d = new Date();
            ProgramFromType pft = ta.programMap.get(key);

            // cached content younger than 10 minutes is reused
            if (pft != null && DateUtil.minuteBetween(pft.getFetch_time(), d) < 10) {
                // On a cache hit the guide part 101 is marked ready at once, without requesting
                // guide data again.
                JSONArray arrays = parseToJsonArray(pft.getContent());
                holderList.get(pos).getViewMaker().jsonArrToList(type, arrays);
                showView(type, pos);
                if (type == 1) {
                    showView(101, pos);
                }
            } else {

                AsyncHttpResponseHandler asyncProgramResponseHandler = handlerManager.getAsyncProgramResponseHandler(getActivity(), ptype, type, uid, new AsyncHandlerManager.CallbackWithContent() {

                    @Override
                    public void call(String resolveContent) {


                        JSONArray arrays = parseToJsonArray(resolveContent);
                        // An empty or unparsable response still marks its parts ready, so the page
                        // is not left behind the progress bar; nothing is cached in that case.
                        if (arrays == null) {
                            showView(type, pos);
                            if (type == 1) {
                                showView(101, pos);
                            }
                        } else {
                            Utils.Logging("index data: " + resolveContent);

                            holderList.get(pos).getViewMaker().jsonArrToList(type, arrays);
                            showView(type, pos);

                            if (type == 1) {
                                // Builds the id list for the guide request; tv_ids 5 and 7 give
                                // "5,7," with a trailing comma. An object without tv_id adds "-1",
                                // and an element that is not an object is skipped.
                                String ids = "";
                                for (int j = 0; j < arrays.length(); j++) {
                                    try {
                                        ids += JSONUtils.getObject((arrays.getJSONObject(j)), "tv_id", "-1") + ",";
                                    } catch (JSONException e) {
                                        if (Constants.Debug) e.printStackTrace();
                                    }
                                }

                                // The guide handler receives the ids through its manager, and its
                                // callback marks part 101 whatever the refresh flag is.
                                AsyncHttpResponseHandler asyncEPGResponseHandler = new AsyncHandlerManager(ids).getAsyncEPGResponseHandler(getActivity(), "index", ta.epgDao, new AsyncHandlerManager.CallbackWithEPG() {
                                    @Override
                                    public void call(boolean refresh) {
                                        showView(101, pos);
                                    }
                                });
                                PostClient.getSourceInfo(getActivity(), Constants.URL_EPG_FOR_IDS + "?ids=" + ids, asyncEPGResponseHandler);
                            }

                            // Only responses that parsed are cached, stamped with the current time
                            // for the ten-minute check in the next fetchData.
                            ProgramFromType pft = new ProgramFromType((long) 1, type, ptype, resolveContent, new Date());

                            ta.programMap.put(key, pft);
                        }

                    }
                });
                // The URL comes from PROGRAM_URL_MAP by list type, with uid and ptype added as
                // query parameters.
                PostClient.getSourceInfo(getActivity(), (String) Constants.PROGRAM_URL_MAP.get(type) + "?uid=" + uid + "&ptype=" + ptype, asyncProgramResponseHandler);

            }
        }

        // Requests the page's navigation items and passes them to addToSlider, which marks part 3;
        // an unusable response marks part 3 directly and leaves the slider unfilled.
        private void fetchNavData(final int ptype, final int pos, final List<NavigationItem> navItems) {

            AsyncHttpResponseHandler asyncProgramResponseHandler = handlerManager.getAsyncProgramResponseHandler(getActivity(), ptype, 3, uid, new AsyncHandlerManager.CallbackWithContent() {

                @Override
                public void call(String resolveContent) {

                    JSONArray arrays = parseToJsonArray(resolveContent);
                    if (arrays == null) {
                        showView(3, pos);
                    } else {
                        // Clears the shared list first, so a repeated response replaces the items
                        // instead of appending to them.
                        navItems.clear();
                        for (int index = 0; index < arrays.length(); index++) {
                            JSONObject obj = null;
                            try {
                                // If get fails, obj stays null, resoliveEachNavigationItem returns
                                // null, and a null entry is added to the list.
                                obj = (JSONObject) arrays.get(index);
                            } catch (JSONException e) {
                                if (Constants.Debug) e.printStackTrace();
                            }
                            NavigationItem navItem = resoliveEachNavigationItem(obj);
                            navItems.add(navItem);
                        }
                        addToSlider(pos, navItems);
                    }
                }
            });
            PostClient.getSourceInfo(getActivity(), Constants.URL_V3_NAV + "?uid=" + uid + "&ptype=" + ptype, asyncProgramResponseHandler);
        }


        // Requests the current events for a page and fills the events list. Guide data is then
        // fetched for the ids in data2, and parts 4 and 102 are marked as each step completes or
        // is skipped.
        private void fetchEventsData(final int ptype, final int pos) {
            AsyncHttpResponseHandler asyncProgramResponseHandler = handlerManager.getAsyncProgramResponseHandler(getActivity(), ptype, 4, uid, new AsyncHandlerManager.CallbackWithContent() {

                @Override
                public void call(String resolveContent) {

                    Log.d("program_content", "program_content_events" + resolveContent);
                    // The response is a JSON object whose arrays data1 and data2 are each read
                    // with a null default, so either one may be missing.
                    JSONArray arrays1 = JSONUtils.getJSONArray(resolveContent, "data1", null);
                    JSONArray arrays2 = JSONUtils.getJSONArray(resolveContent, "data2", null);

                    if (arrays1 == null && arrays2 == null) {
                        showView(4, pos);
                        showView(102, pos);
                    } else {
                        ViewMaker vm = holderList.get(pos).getViewMaker();
                        // Both arrays, either of which may be null here, are merged into the
                        // maker's events list, with myEventsDao passed along.
                        vm.eventsArrToList(vm.getEventsList(), arrays1, arrays2, ta.myEventsDao);
                        showView(4, pos);

                        // Without data2 there are no ids for a guide request, so part 102 is
                        // marked ready right away.
                        if (arrays2 == null) {
                            showView(102, pos);
                            return;
                        }

                        // Same id string as for the hot list, read from tvIds, with "-1" for a
                        // missing value and a trailing comma after each entry.
                        String ids = "";
                        for (int j = 0; j < arrays2.length(); j++) {
                            try {
                                ids += JSONUtils.getObject((arrays2.getJSONObject(j)), "tvIds", "-1") + ",";
                            } catch (JSONException e) {
                                if (Constants.Debug) e.printStackTrace();
                            }
                        }

                        AsyncHttpResponseHandler asyncEPGResponseHandler = new AsyncHandlerManager(ids).getAsyncEPGResponseHandler(getActivity(), "index", ta.epgDao, new AsyncHandlerManager.CallbackWithEPG() {
                            @Override
                            public void call(boolean refresh) {
                                showView(102, pos);
                            }
                        });
                        PostClient.getSourceInfo(getActivity(), Constants.URL_EPG_FOR_IDS + "?ids=" + ids, asyncEPGResponseHandler);
                    }

                }
            });


            // Asks for the first three current events (offset 0, rowCount 3) of this tab's ptype
            // through a GET that carries cookies.
            RequestParams params = new RequestParams("uid", uid);
            params.put("ptype", "" + ptype);
            params.put("offset", "0");
            params.put("rowCount", "3");

            PostClientWithCookie.probeGet(Constants.URL_V3_EVENTS_CURRENT, params, asyncProgramResponseHandler, getActivity().getApplicationContext());

        }

        // Fills the page's banner with up to five navigation items, starts auto-cycling and hides
        // the default background image. It then marks the navigation part ready; the click
        // listener maps a slide back to its item by index.
        private void addToSlider(final int pos, final List<NavigationItem> navItems) {

            int count = navItems.size();
            // Caps the banner at five slides, so eight items give five slides; the list itself
            // keeps all items.
            if (count > 5) count = 5;

            final SliderLayout slider = holderList.get(pos).getSlider();

            BaseSliderView.OnSliderClickListener cl = new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView slider) {
                    // Each slide stores its list index under "number", and the bounds check keeps
                    // a stale index from reading past the current list.
                    int number = slider.getBundle().getInt("number");
                    if (number < navItems.size()) navItemClick(navItems.get(number));
                }
            };

            for (int i = 0; i < count; i++) {
                String name = navItems.get(i).getInfo2();
                String imgUrl = navItems.get(i).getPic_url();
                YuntuTextSliderView textSliderView = new YuntuTextSliderView(getActivity(), name);
                // A blank image URL is replaced with the text "none" before being passed to the
                // slider, with live_default set as the empty and error image.
                if (StringUtils.isBlank(imgUrl)) imgUrl = "none";
                textSliderView.description(name)
                        .image(imgUrl)
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(cl)
                        .empty(R.drawable.live_default)
                        .error(R.drawable.live_default);
                textSliderView.getBundle()
                        .putString("extra", name );
                // This index is what the click listener uses to look the item up again in
                // navItems.
                textSliderView.getBundle().putInt("number", i);
                slider.addSlider(textSliderView);
            }
            slider.setVisibility(View.VISIBLE);
            slider.setPresetTransformer(SliderLayout.Transformer.Default);
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            // Starts cycling after 2000 ms and advances every 5000 ms, resuming after the user
            // touches the slider.
            slider.startAutoCycle(2000, 5000, true);
            // The banner replaces the default background once slides are added.
            holderList.get(pos).getDefaultImgBg().setVisibility(View.INVISIBLE);

            showView(3, pos);
        }

        // Marks one part of a page as ready, then reports whether every part of that page is now
        // ready.
        private Boolean isToShow(int type, int pos) {
            isReadyToShow.get(pos).put(type, true);
            return checkReadyToShow(pos);
        }

        // Returns true only when every flag for the page is set, so with all parts ready except
        // 102 it returns false. It also logs every key and value.
        private Boolean checkReadyToShow(int pos) {
            boolean b = true;
            SparseBooleanArray sa = isReadyToShow.get(pos);
            String log = "============p " + pos;
            for (int i = 0; i < sa.size(); i++) {
                int k = sa.keyAt(i);
                // Once b turns false it stays false, and the loop continues only to finish the log
                // text.
                if (b && sa.get(k)) b = true;
                else b = false;
                log += " key:" + k + ", value:" + sa.get(k);
            }
            Log.d("", log);
            return b;
        }

        // Central completion point for every fetch path. Once all flags are set, each call hides
        // the progress bar, shows the content and renders the holder again, so an extra call for a
        // part that is already ready renders again.
        private void showView(int type, int pos) {

            boolean toShow = isToShow(type, pos);
            if (toShow) {
                holderList.get(pos).getProgressBar().setVisibility(View.GONE);
                holderList.get(pos).getShowView().setVisibility(View.VISIBLE);
                ProgramFrViewHolder holder = holderList.get(pos);
                holder.getViewMaker().renderView(getActivity(), holder, inflate);
            }
        }

    };


    /**
     * Converts one navigation JSON object into a NavigationItem, reading the type from "typ" with
     * a default of 0, the picture from "url2", and "none" for any missing text field. A null
     * object gives null.
     */
    private NavigationItem resoliveEachNavigationItem(JSONObject obj) {
        int type;
        String pic_url;
        String info1;
        String info2;
        String info3;
        String info4;
        String info5;
        String info6;
        String info7;

        if (obj == null) {
            return null;
        } else {
            type = JSONUtils.getInt(obj, "typ", 0);
            pic_url = JSONUtils.getString(obj, "url2", "none");
            info1 = JSONUtils.getString(obj, "info1", "none");
            info2 = JSONUtils.getString(obj, "info2", "none");
            info3 = JSONUtils.getString(obj, "info3", "none");
            info4 = JSONUtils.getString(obj, "info4", "none");
            info5 = JSONUtils.getString(obj, "info5", "none");
            info6 = JSONUtils.getString(obj, "info6", "none");
            info7 = JSONUtils.getString(obj, "info7", "none");
            return new NavigationItem(type, pic_url, info1, info2, info3, info4, info5, info6, info7);
        }

    }

    /**
     * Returns null for a blank string or for any parse failure, and callers treat null as "no
     * content".
     */
    private JSONArray parseToJsonArray(String str) {
        JSONArray array = null;
        if (!StringUtils.isBlank(str)) {
            try {
                array = new JSONArray(str);
            } catch (Exception e) {
                if (Constants.Debug) e.printStackTrace();
            }

        }
        return array;
    }


    /**
     * Acts on a tapped banner item by its type code, logging each tap to analytics first with the
     * item's info2 as label. Types 1, 3, 5, 8 and 16, and any other code, do nothing; for the
     * other types the meaning of info1 to info7 depends on the type.
     */
    private void navItemClick(NavigationItem item) {
        MobclickAgent.onEvent(getActivity(), "main_click_nav", item.getInfo2());
        if (item.getType() == 1) {
            //do nothing by now.
        } else if (item.getType() == 2) {
            if (item.getInfo1().startsWith("http://")) {
                Uri uri = Uri.parse(item.getInfo1());
                Intent intentBroswer = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentBroswer);
            }
        } else if (item.getType() == 3) {//no used  here
        } else if (item.getType() == 4) {
            // Type 4 shows a dialog whose title is info1 and message is info3, with built-in texts
            // when either is blank; the buttons either share or open YunbiActivity.
            String title = item.getInfo1();
            String content = item.getInfo3();
            if (StringUtils.isBlank(title)) {
                title = "分享给好友,享受云图福利";
            }
            if (StringUtils.isBlank(content)) {
                content = "把云图TV分享给更多好友，即可领奖品、送彩票、送云币^_^";
            }

            new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(content).setPositiveButton("马上分享", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {

                    // The shared title, text, image and link come from remote configuration
                    // parameters, not from the item.
                    String title = MobclickAgent.getConfigParams(getActivity(), "share_gift_title");
                    String content = MobclickAgent.getConfigParams(getActivity(), "share_gift_content");
                    String imageUrl = MobclickAgent.getConfigParams(getActivity(), "share_gift_img_url");
                    String shareUrl = MobclickAgent.getConfigParams(getActivity(), "share_gift_url");

                    // One handler registers the chat target, and the next, flagged with
                    // setToCircle, registers the Moments target.
                    UMWXHandler wxHandler = new UMWXHandler(getActivity(), "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
                    wxHandler.addToSocialSDK();

                    UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(), "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");

                    wxCircleHandler.setToCircle(true);
                    wxCircleHandler.addToSocialSDK();

                    WeiXinShareContent weixinContent = new WeiXinShareContent();
                    UMImage mUMImgBitmap = new UMImage(getActivity(), imageUrl);
                    weixinContent.setShareContent(content);
                    weixinContent.setShareImage(mUMImgBitmap);
                    weixinContent.setTargetUrl(shareUrl);
                    weixinContent.setTitle(title);
                    // Both media are set on the controller before the share panel opens, so each
                    // target gets its own content.
                    mController.setShareMedia(weixinContent);

                    CircleShareContent circleMedia = new CircleShareContent();
                    circleMedia.setShareContent(content);
                    circleMedia.setShareImage(mUMImgBitmap);
                    circleMedia.setTargetUrl(shareUrl);
                    circleMedia.setTitle(title);
                    mController.setShareMedia(circleMedia);

                    Utils.gotoSocialShare(mController, getActivity());
                }
            }).setNegativeButton("我的云币", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                                    int which) {

                    // The negative button opens YunbiActivity instead of sharing.
                    Intent intent = new Intent(getActivity(), YunbiActivity.class);
                    startActivity(intent);
                }
            }).show();
        } else if (item.getType() == 5) {
        } else if (item.getType() == 6) {

            Intent beautyIntent = new Intent(getActivity(), BeautiesActivity.class);
            startActivity(beautyIntent);

        } else if (item.getType() == 7) {

            Intent shakeIntent = new Intent(getActivity(), ShakeActivity.class);
            startActivity(shakeIntent);


        } else if (item.getType() == 8) {
        } else if (item.getType() == 9) {
            // Type 9 plays the channel whose id is in info1, falling back to 43 when info1 is not
            // an integer.
            int tvid = 43;
            try {
                tvid = Integer.valueOf(item.getInfo1());
            } catch (Exception e) {
            }
            Utils.gotoPlayer(getActivity(), tvid, 1, "", "");
        } else if (item.getType() == 10) {
            // Type 10 plays info1 as a one-item playlist titled info3, using player_type 2 in the
            // player bundle.
            Intent intentVideo = new Intent(getActivity(), EvvovoPlayerActivity.class);
            ArrayList<String> list = new ArrayList<String>();
            list.add(item.getInfo1());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("playlist", list);
            bundle.putString("name", item.getInfo3());
            intentVideo.putExtra("player_bundle", bundle);
            intentVideo.putExtra("player_type", 2);
            startActivity(intentVideo);

        } else if (item.getType() == 11) {
            shareVote(item);
        } else if (item.getType() == 12) {
            Intent yunbiIntent = new Intent(getActivity(), YunbiActivity.class);
            startActivity(yunbiIntent);
        } else if (item.getType() == 13) {
            // 自定义的更多。
            Intent webIntent = new Intent(getActivity(), MoreActivity.class);
            // Type 13 opens MoreActivity with info1 as the prefix and info3 as the title; type 15
            // below does the same with WebResourceActivity.
            webIntent.putExtra("prefix", item.getInfo1());
            webIntent.putExtra("titlename", item.getInfo3());
            startActivity(webIntent);
        } else if (item.getType() == 14) {
            final String url = item.getInfo1();
            final String title = item.getInfo3();
            final String content = item.getInfo4();
            final String name = item.getInfo5();
            String packagename = item.getInfo6();
            String classname = item.getInfo7();

            // Type 14 tries to launch the component named by info6 and info7. If it is not
            // installed, a dialog with title info3 and message info4 offers to download the APK
            // from info1 under the name info5.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, null);
            myIntent.setClassName(packagename, classname);

            try {
                //verify the package exist
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(content).setPositiveButton("马上下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downAPK(url, name);
                    }
                }).setNegativeButton("暂时不用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining the download is only logged as an analytics event.
                        MobclickAgent.onEvent(getActivity(), "main_nav_download_cancel");
                    }
                }).show();
            }
        } else if (item.getType() == 15) {
            Intent webIntent = new Intent(getActivity(), WebResourceActivity.class);
            webIntent.putExtra("prefix", item.getInfo1());
            webIntent.putExtra("titlename", item.getInfo3());
            startActivity(webIntent);
        } else if (item.getType() == 16) {

            //do nothing by now .
        } else if (item.getType() == 17) {

            // Type 17 starts the player in play_mode 6 with the topic, album and album index
            // parsed from info1, info3 and info4. A non-integer value throws inside the try, and
            // then nothing is started.
            try {
                Intent i = new Intent();
                Bundle bundle = new Bundle();

                bundle.putInt("play_mode", 6);
                bundle.putInt("topicId", Integer.parseInt(item.getInfo1()));
                bundle.putInt("albumId", Integer.parseInt(item.getInfo3()));
                bundle.putInt("albumIndex", Integer.parseInt(item.getInfo4()));
                bundle.putString("bannerUrl", item.getInfo5());
                bundle.putString("albumTitle", item.getInfo6());

                i.putExtra("player_bundle", bundle);
                i.putExtra("player_type", 2);
                i.setClass(ta, EvvovoPlayerActivity.class);
                // The player is started through the activity with FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ta.startActivity(i);
            } catch (Exception e) {
                if (Constants.Debug) e.printStackTrace();
            }

        } else if (item.getType() == 18) {
            final String url = item.getInfo1();
            final String name = item.getInfo5();
            String packagename = item.getInfo6();
            String classname = item.getInfo7();

            // Type 18 behaves like type 14 but starts the download straight away, without asking,
            // when the component is missing.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, null);
            myIntent.setClassName(packagename, classname);
            try {
                //verify the package exist
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                downAPK(url, name);
            }

        } else if (item.getType() == 19) {
            // Type 19 matches type 17 but sends a videoId from info4 and no banner URL or album
            // title.
            try {
                Intent i = new Intent();
                Bundle bundle = new Bundle();

                bundle.putInt("play_mode", 6);
                bundle.putInt("topicId", Integer.parseInt(item.getInfo1()));
                bundle.putInt("albumId", Integer.parseInt(item.getInfo3()));
                bundle.putInt("videoId", Integer.parseInt(item.getInfo4()));

                i.putExtra("player_bundle", bundle);
                i.putExtra("player_type", 2);
                i.setClass(ta, EvvovoPlayerActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ta.startActivity(i);
            } catch (Exception e) {
                if (Constants.Debug) e.printStackTrace();
            }
        }
    }

    /**
     * Queues a WiFi-only download of url into the app's external downloads folder as name plus
     * ".apk". It does nothing when the API level is below 9, when another download is marked in
     * progress, or when no DownloadManager exists.
     */
    @SuppressLint("NewApi")
    private void downAPK(String url, String name) {
        // A blank name, or one that already contains ".apk", becomes "recommend", so the file is
        // saved as recommend.apk; a name such as "game" gives game.apk.
        if (StringUtils.isBlank(name) || name.contains(".apk")) {
            name = "recommend";
        }
        final String uri = url.trim();

        //download
        if (android.os.Build.VERSION.SDK_INT >= 9 && !isDownding && downloadManager != null) {
            isDownding = true;
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(uri));
            // The request is limited to WiFi, so on mobile data it waits in the queue.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
            if (sdCardExist) {
                //if not null , is exist
                File dir = ta.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (dir != null) {
                    File file = new File(dir, name + ".apk");

                    // The destination is a file URI inside that folder, and enqueue hands the
                    // download to the system service.
                    request.setDestinationUri(Uri.fromFile(file));
                    downloadManager.enqueue(request);

                } else {
                    Toast.makeText(ta, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                    // Clearing the flag here lets a later tap try again after the storage problem
                    // is fixed.
                    isDownding = false;
                }
            } else {
                Toast.makeText(ta, "检测不到SD卡存在，请确认", Toast.LENGTH_LONG).show();
                isDownding = false;
            }
        }
    }

    // Shares a vote item to WeChat Moments, or opens the share panel when WeChat is unavailable
    private void shareVote(final NavigationItem item) {
        // For vote items, info1 is the title, info3 the image URL, info4 the text and info5 the
        // link; each blank one falls back to a fixed link or a remote configuration parameter.
        String title = item.getInfo1();
        String imageUrl = item.getInfo3();
        String content = item.getInfo4();
        String shareUrl = item.getInfo5();

        if (StringUtils.isBlank(shareUrl))
            shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=org.evvovo.fungolive&g_f=991653";
        if (StringUtils.isBlank(imageUrl))
            imageUrl = MobclickAgent.getConfigParams(getActivity(), "social_share_img_url");
        if (StringUtils.isBlank(title))
            title = MobclickAgent.getConfigParams(getActivity(), "social_share_title");
        if (StringUtils.isBlank(content))
            content = MobclickAgent.getConfigParams(getActivity(), "social_share_new");


        // Moments handler; its API object is also used below to check whether the app is installed
        // and supported.
        UMWXHandler circleHandler = new UMWXHandler(getActivity(), "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        circleHandler.setToCircle(true);
        circleHandler.addToSocialSDK();

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTargetUrl(shareUrl);
        circleMedia.setTitle(title);
        circleMedia.setShareImage(new UMImage(getActivity(), imageUrl));

        // The media are set on the controller first, so both the direct share and the panel
        // fallback use this content.
        mController.setShareMedia(circleMedia);

        // When the app is available the content goes straight to Moments, with empty start and
        // completion callbacks; otherwise the general share panel opens.
        if (Utils.isWXAppInstalledAndSupported(getActivity(), circleHandler.getWXApi())) {
            mController.directShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, new SocializeListeners.SnsPostListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {

                }
            });
        } else {
            Utils.gotoSocialShare(mController, getActivity());
        }
    }

}
