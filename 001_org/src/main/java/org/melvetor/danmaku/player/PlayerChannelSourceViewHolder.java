package org.melvetor.danmaku.player;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import org.brisarex.yuntu.report.YuntuReportModel;
import org.evvovo.epg.entity.SourceItem.SourceLabelsBean;
import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.realtime.AnswerEventFragment;
import org.evvovo.v3.model.EventRealtimeGroupItem;
import org.evvovo.v3.model.EventRealtimeResult;
import org.melvetor.danmaku.adapter.SubContiesAdapter3;
import org.melvetor.danmaku.db.ContiesFavouriteItem;
import org.melvetor.danmaku.db.ContiesItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.db.MyEventsMulti;
import org.melvetor.danmaku.db.SourceItem;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The channel and source side of the live player (VlcLivePlayerFragment): the channel's play
 * sources and the one selected, the local database (programme guide, local channels,
 * favourites), the carousel state, the side panel listing the channels of the tag (1), the
 * sources (2) or the interaction page (3), and the reports of failing sources. The interaction
 * page mirrors the realtime question of the portrait AnswerEventFragment (which updates it through
 * the event members below) and hands choices, submit and next back to it.
 */
public class PlayerChannelSourceViewHolder {


    /**
     * -1 means no playlist entry is selected yet.
     */
    public int mPlayListSelected = -1;
    public int sequenceFaileCount = 0;
    public String mLunboChannelUrl;

    /** channel types: 1 programme-guide channel, 2 local channel, 5 the user's own address */
    public int currChannelType = 1;
    /** 1 live stream, 2 carousel (see Utils.whichVideoMode) */
    public int mVideoMode = 1;
    public int numofUris;
    public int blockCount;
    public boolean isFavourite;
    public String mPath;
    public String recordUrl;
    /** the carousel: next item's title and time, when it began (ms) and its start offset (s) */
    public String mLunBoTitleStr;
    public String mLunBoTimeStr;
    public long mLunboStartTime;
    public int mStartTime;
    public int lunboItemId;
    public HtmlContentParser mHtmlContentParser;
    public Dao<EPGItem, Integer> epgDao;
    public Dao<FavouriteItem, Integer> favouriteDao;
    public Dao<ContiesItem, Integer> contiesDao;
    public Dao<ContiesFavouriteItem, Integer> contiesFavouriteDao;
    private Dao<SourceItem, Integer> sourceDao;
    public SubContiesAdapter3 subContiesAdapter;
    /** the side panel; VISIBLE while it is shown */
    public View mRootView;
    /** one label (quality) a source, same order as the play list */
    public ArrayList<String> mSourceLabelArray = new ArrayList<String>();

    private final ArrayList<String> mPlayList = new ArrayList<String>();
    private final List<EPGItem> mChannels = new ArrayList<EPGItem>();
    private PlayerActivityInterface mPlayer;
    private Activity mActivity;
    private int mTvId;
    private ListView mPanelList;
    private int mPanelType;
    /** the options of the landscape interaction page; set once the page exists */
    public ArrayAdapter<String> eventListAdapter;
    /** the landscape interaction page */
    public View vQuestionArea;
    private TextView mEventTitle;
    private TextView mEventDesc;
    private ListView mEventOptions;
    private TextView mEventSubmit;
    private TextView mEventNext;
    private TextView mEventHistory;
    private final List<Integer> mEventOptionIds = new ArrayList<Integer>();
    private final android.os.Handler mPostHandler = new android.os.Handler();
    private YuntuReportModel mReporter;
    private Context mListContext;

    public void initView(ViewGroup root, VlcLivePlayerFragment player, int tvId) {
        mRootView = root;
        mPlayer = player;
        mActivity = player.getContext();
        // the panels are dark: their list rows take a dark theme's light text
        mListContext = new android.view.ContextThemeWrapper(mActivity, android.R.style.Theme_Material);
        mTvId = tvId;
        mPanelList = new ListView(mActivity);
        mPanelList.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        root.addView(mPanelList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPanelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPanelItemClick(position);
            }
        });
        initEventArea(root);
        root.setVisibility(View.GONE);
    }

    /** opens the database tables and starts a fresh play list */
    public void initData() {
        mPlayList.clear();
        mSourceLabelArray.clear();
        blockCount = 0;
        sequenceFaileCount = 0;
        try {
            DBHelper helper = OpenHelperManager.getHelper(mActivity, DBHelper.class);
            epgDao = helper.getEPGItemDao();
            favouriteDao = helper.getFavouriteDao();
            contiesDao = helper.getContiesDao();
            contiesFavouriteDao = helper.getContiesFavouriteDao();
            sourceDao = helper.getSourceItemDao();
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    public void initHtmlContentParser() {
        if (mHtmlContentParser == null) {
            mHtmlContentParser = new HtmlContentParser(mActivity, mPlayer);
        }
    }

    // ---------------------------------------------------------------- the play list

    /** the stored sources of a programme-guide channel, else its online address */
    public void buildSourcePlayList(int tvId) {
        try {
            SourceItem item = sourceDao == null ? null : sourceDao.queryForId(tvId);
            if (item != null) {
                mPath = item.getPath();
                addUrl(item.getStream_url());
                initSourceList(item.getSecondUrls());
            }
            if (mPlayList.isEmpty() && epgDao != null) {
                EPGItem e = epgDao.queryForId(tvId);
                if (e != null) {
                    addUrl(e.getOnline_url());
                }
            }
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    public void addUrl(String url) {
        if (url != null && url.trim().length() > 0 && !mPlayList.contains(url.trim())) {
            mPlayList.add(url.trim());
            mSourceLabelArray.add(labelOf(url.trim()));
        }
    }

    /** the further sources of a channel, '#'-separated */
    public void initSourceList(String secondUrls) {
        if (secondUrls == null) {
            return;
        }
        for (String url : secondUrls.split("#")) {
            addUrl(url);
        }
    }

    private static String labelOf(String url) {
        int sharp = url.lastIndexOf('#');
        return url.startsWith("defini://") && sharp > 0 ? url.substring(sharp + 1) : "普通";
    }

    public int listSize() {
        return mPlayList.size();
    }

    public boolean playListIsNone() {
        return mPlayList.isEmpty();
    }

    public String getCurrentUrl() {
        if (mPlayList.isEmpty()) {
            return null;
        }
        if (mPlayListSelected < 0 || mPlayListSelected >= mPlayList.size()) {
            mPlayListSelected = 0;
        }
        return mPlayList.get(mPlayListSelected);
    }

    /** the sources as the source pickers and the floating window take them */
    public ArrayList<SourceLabelsBean> getPlayListArray() {
        ArrayList<SourceLabelsBean> list = new ArrayList<SourceLabelsBean>();
        for (String url : mPlayList) {
            list.add(new SourceLabelsBean(labelOf(url), "网络", url));
        }
        return list;
    }

    public void noSourceFinish() {
        Toast.makeText(mActivity, "暂无可播放的地址", Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }

    /** a carousel address is kept so that the carousel can be reloaded after its videos */
    public void backUpLunboUrl(String url) {
        if (Utils.whichVideoMode(url) == 2) {
            mLunboChannelUrl = url;
            mLunboStartTime = System.currentTimeMillis();
        }
    }

    /** the next carousel video: the carousel address parsed again */
    public void reloadLunBoUrl() {
        if (mLunboChannelUrl != null && mHtmlContentParser != null) {
            mLunboStartTime = System.currentTimeMillis();
            mStartTime = 0;
            mHtmlContentParser.needSecondParse(mLunboChannelUrl, false, lunboItemId, true);
        }
    }

    public String encodeUri(String url) {
        return Utils.encodeUri(url);
    }

    /** a carousel video ("defini://" + address + "#" + quality) as the player plays it */
    public String rebuildUrl(String url) {
        if (url != null && url.startsWith("defini://")) {
            url = url.substring("defini://".length());
            int sharp = url.lastIndexOf('#');
            if (sharp > 0) {
                url = url.substring(0, sharp);
            }
        }
        return url;
    }

    /** the current source failed: the next one is selected */
    public void parseErrorOnChannelIndex() {
        mPlayListSelected++;
    }

    public void refreshLineSelecteSource(int selected) {
        mPlayListSelected = selected;
        sequenceFaileCount = 0;
    }

    /** remembers the source that plays for the channel, or forgets it (null) */
    public void setSourceRecord() {
        setSourceRecord(mPlayListSelected >= 0 && mPlayListSelected < mPlayList.size()
                ? mPlayList.get(mPlayListSelected) : null);
    }

    public void setSourceRecord(String url) {
        if (mActivity == null) {
            return;
        }
        SharedPreferences.Editor editor = mActivity.getSharedPreferences(Constants.SHAREPREFERENCE_NAME,
                Context.MODE_PRIVATE).edit();
        if (url == null) {
            editor.remove("source_record_" + mTvId);
        } else {
            editor.putString("source_record_" + mTvId, url);
        }
        editor.apply();
    }

    /** the source shown in the player's bars and in the open source panel */
    public void refreshSourceView() {
        if (mPlayer != null && mPlayer.getTvSourceView() != null && mPlayListSelected >= 0
                && mPlayListSelected < mSourceLabelArray.size()) {
            mPlayer.getTvSourceView().setText(mSourceLabelArray.get(mPlayListSelected));
        }
        if (mPanelType == 2 && mPanelList != null) {
            mPanelList.setItemChecked(mPlayListSelected, true);
        }
    }

    // ---------------------------------------------------------------- the side panel

    /** the channels of the tag (all channels of the guide without one) for the channel panel */
    public void initChannelPanel(String tag) {
        mChannels.clear();
        if (epgDao == null || currChannelType != 1) {
            return;
        }
        try {
            for (EPGItem e : epgDao.queryForAll()) {
                if (tag == null || tag.length() == 0 || tag.equals(e.getCategory())
                        || (e.getTags() != null && e.getTags().contains(tag))) {
                    mChannels.add(e);
                }
            }
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    /** 1 channels, 2 sources, 3 interaction */
    public void showChannelSourcePanel(int type) {
        mPanelType = type;
        List<String> names = new ArrayList<String>();
        if (type == 1) {
            for (EPGItem e : mChannels) {
                names.add(e.getTvName());
            }
        } else if (type == 2) {
            names.addAll(mSourceLabelArray);
        } else {
            mPanelList.setVisibility(View.GONE);
            vQuestionArea.setVisibility(View.VISIBLE);
            mRootView.setVisibility(View.VISIBLE);
            return;
        }
        vQuestionArea.setVisibility(View.GONE);
        mPanelList.setVisibility(View.VISIBLE);
        mPanelList.setChoiceMode(type == 2 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
        mPanelList.setAdapter(new ArrayAdapter<String>(mListContext,
                type == 2 ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, names));
        if (type == 2) {
            mPanelList.setItemChecked(mPlayListSelected, true);
        }
        mRootView.setVisibility(View.VISIBLE);
    }

    public void hideChannelSourcePanel() {
        mRootView.setVisibility(View.GONE);
    }

    public void toggleChannelPanel(boolean show) {
        if (show) {
            showChannelSourcePanel(mPanelType == 0 ? 1 : mPanelType);
        } else {
            hideChannelSourcePanel();
        }
    }

    private void onPanelItemClick(int position) {
        if (mPanelType == 1 && position < mChannels.size()) {
            changeChannel(mChannels.get(position));
        } else if (mPanelType == 2) {
            refreshLineSelecteSource(position);
            refreshSourceView();
            hideChannelSourcePanel();
            mPlayer.reload(null);
            MobclickAgent.onEvent(mActivity, "v3_source_sel");
        }
    }

    /** plays another channel of the tag */
    private void changeChannel(EPGItem e) {
        setSourceRecord();
        mTvId = e.getTv_id();
        mPlayer.setTVID(mTvId);
        mPlayer.setTvName(e.getTvName());
        mPlayer.setTvTitle(e.getTitle());
        mPlayer.getTvNameView().setText(e.getTvName());
        mPlayer.getTvTitleView().setText(e.getTitle());
        mPlayList.clear();
        mSourceLabelArray.clear();
        buildSourcePlayList(mTvId);
        numofUris = listSize();
        mPlayListSelected = 0;
        sequenceFaileCount = 0;
        try {
            isFavourite = favouriteDao.idExists(mTvId);
        } catch (Exception ex) {
            isFavourite = false;
        }
        showFavourite();
        refreshSourceView();
        hideChannelSourcePanel();
        mPlayer.refreshUMCommentID(mTvId, e.getTvName());
        mPlayer.reload(null);
        MobclickAgent.onEvent(mActivity, "v3_channel_sel", e.getTvName());
    }

    // ---------------------------------------------------------------- favourites

    /** adds the channel to the favourites or takes it out */
    public void markFavourite() {
        try {
            if (currChannelType == 1) {
                if (isFavourite) {
                    favouriteDao.deleteById(mTvId);
                } else {
                    favouriteDao.create(new FavouriteItem(mTvId));
                }
            } else if (currChannelType == 2) {
                if (isFavourite) {
                    contiesFavouriteDao.deleteById(mTvId);
                } else {
                    contiesFavouriteDao.create(new ContiesFavouriteItem(mTvId));
                }
            } else {
                Toast.makeText(mActivity, "自定义频道不能收藏", Toast.LENGTH_SHORT).show();
                return;
            }
            isFavourite = !isFavourite;
            showFavourite();
            Toast.makeText(mActivity, isFavourite ? R.string.collect_successful : R.string.cancel_collect_successful,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    private void showFavourite() {
        int res = isFavourite ? R.drawable.ic_fav_checked : R.drawable.ic_fav;
        if (mPlayer.getFavImageButton() != null) {
            mPlayer.getFavImageButton().setImageResource(res);
        }
        if (mPlayer.getVerticalFavImageButton() != null) {
            mPlayer.getVerticalFavImageButton().setImageResource(res);
        }
    }

    // ---------------------------------------------------------------- reports

    /** a source error of the channel (timeout: the source stalled) */
    public void postPlaySourceError(int tvId, boolean timeout) {
        report("source_error", tvId, timeout ? 3 : 1);
    }

    public void postPlayerSourceTimeout(int tvId) {
        postPlaySourceError(tvId, true);
    }

    /** three errors in a row: the source is taken as dead */
    public void postPlayerSourceErrorDead(int tvId) {
        report("source_dead", tvId, 2);
    }

    /** a minute after the first start, the stalls counted so far are reported */
    public void postBlockTask() {
        mPostHandler.postDelayed(mBlockTask, 60000);
    }

    private final Runnable mBlockTask = new Runnable() {
        @Override
        public void run() {
            report("source_block", mTvId, blockCount);
        }
    };

    public void removePostHandler() {
        mPostHandler.removeCallbacksAndMessages(null);
    }

    private void report(String event, int tvId, int value) {
        try {
            if (mReporter == null) {
                mReporter = new YuntuReportModel() {
                };
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("tvId", tvId);
            map.put("value", value);
            map.put("sourceIndex", mPlayListSelected);
            map.put("source", mPlayListSelected >= 0 && mPlayListSelected < mPlayList.size()
                    ? mPlayList.get(mPlayListSelected) : "");
            mReporter.uploadRp(event, map);
        } catch (Throwable e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
    }

    // ---------------------------------------------------------------- the interaction page

    private void initEventArea(ViewGroup root) {
        LinearLayout area = new LinearLayout(mActivity);
        area.setOrientation(LinearLayout.VERTICAL);
        area.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        mEventTitle = eventText(area, "暂无互动");
        mEventDesc = eventText(area, "");
        mEventOptions = new ListView(mActivity);
        mEventOptions.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        eventListAdapter = new ArrayAdapter<String>(mListContext, android.R.layout.simple_list_item_single_choice,
                new ArrayList<String>());
        mEventOptions.setAdapter(eventListAdapter);
        mEventOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnswerEventFragment page = answerPage();
                if (page != null) {
                    // The portrait list has one header row before the options.
                    page.setSel(position + 1);
                }
            }
        });
        area.addView(mEventOptions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(mActivity);
        area.addView(buttons);
        mEventSubmit = eventText(buttons, "确定");
        mEventNext = eventText(buttons, "下一题");
        mEventHistory = eventText(buttons, "历史");
        mEventSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerEventFragment page = answerPage();
                if (page != null && v.isEnabled()) {
                    page.submit();
                }
            }
        });
        mEventNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerEventFragment page = answerPage();
                if (page != null && v.isEnabled()) {
                    page.nextGroup();
                }
            }
        });
        vQuestionArea = area;
        area.setVisibility(View.GONE);
        root.addView(area, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        playerNoneEvent();
    }

    private TextView eventText(ViewGroup parent, String text) {
        TextView view = new TextView(mActivity);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 8, 16, 8);
        view.setText(text);
        parent.addView(view);
        return view;
    }

    /** the realtime question page of the portrait tabs, if one is on screen */
    private static AnswerEventFragment answerPage() {
        return LivePortraitTabFragments.peFg == null ? null : LivePortraitTabFragments.peFg.aeFg;
    }

    /** no event on the channel */
    public void playerNoneEvent() {
        mEventTitle.setText("暂无互动");
        mEventDesc.setText("");
        eventListAdapter.clear();
        mEventOptionIds.clear();
        mEventOptions.setVisibility(View.GONE);
        setSubmitState(false);
        setNextBtnState(false);
    }

    /** between questions: the next group comes in about n minutes */
    public void playerEventIdle(int n) {
        mEventTitle.setText("下一题即将开始");
        mEventDesc.setText(n > 0 ? "约" + n + "分钟后出题" : "");
        mEventOptions.setVisibility(View.GONE);
        setSubmitState(false);
    }

    public void setCurrentGroup(EventRealtimeGroupItem item, List<Map<String, Object>> list) {
        mEventTitle.setText(item.getTitle());
        mEventDesc.setText("参与需要花费" + item.getPoints() + "云币，猜对得到" + item.getGain() + "云币");
        eventListAdapter.clear();
        mEventOptionIds.clear();
        for (Map<String, Object> m : list) {
            eventListAdapter.add(String.valueOf(m.get("title")));
            mEventOptionIds.add((Integer) m.get("id"));
        }
        mEventOptions.clearChoices();
        mEventOptions.setEnabled(true);
    }

    public void showOptionArea() {
        mEventOptions.setVisibility(View.VISIBLE);
    }

    /** the option at the portrait list's position (one header row before the options) */
    public void setSel(int position) {
        if (position - 1 >= 0 && position - 1 < eventListAdapter.getCount()) {
            mEventOptions.setItemChecked(position - 1, true);
        }
    }

    /** the option with this id is the one chosen */
    public void updateSelectState(int selectedId) {
        int index = mEventOptionIds.indexOf(selectedId);
        if (index >= 0) {
            mEventOptions.setItemChecked(index, true);
        }
    }

    /** the answer is sent: the options are closed */
    public void updateStautsAfterAnswer() {
        mEventOptions.setEnabled(false);
        setSubmitState(false);
    }

    public void updateFromResult(EventRealtimeResult er) {
        if (er.getGainPoints() > 0) {
            mEventDesc.setText("恭喜你答对了，获得" + er.getGainPoints() + "云币");
        } else {
            mEventDesc.setText("很遗憾，你刚刚答错了，获得" + er.getGainPoints() + "云币");
        }
    }

    public void showResultTips(String msg) {
        mEventDesc.setText(msg);
    }

    public void showNewGroupTips() {
        Toast.makeText(mActivity, "新的题目来了，快来参与互动吧", Toast.LENGTH_SHORT).show();
    }

    public void setSubmitState(boolean enabled) {
        mEventSubmit.setEnabled(enabled);
        mEventSubmit.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setNextBtnState(boolean enabled) {
        mEventNext.setEnabled(enabled);
        mEventNext.setAlpha(enabled ? 1f : 0.4f);
    }

    /** the history button is live when the user has answered before */
    public void setHistoryBtnStateH(List<MyEventsMulti> history) {
        boolean enabled = history != null && history.size() > 0;
        mEventHistory.setEnabled(enabled);
        mEventHistory.setAlpha(enabled ? 1f : 0.4f);
    }

    /** stops the stream service of the sources that start one; none of the sources here does */
    public void stopLeService() {
    }
}
