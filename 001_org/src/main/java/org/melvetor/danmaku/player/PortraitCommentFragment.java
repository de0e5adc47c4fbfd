/*
 * Shows a comment list for the current live channel or album under the player, backed by the Cyan
 * comment SDK, and lets the user post and reply. onActivityCreated reads the arguments into
 * commentID and videoType, then getCYComment loads the topic and stores topicId. On live channels,
 * danmuTask polls for newer comments every danmuTime ms, and ScrollListener fetches later pages at
 * the list end. sendComment checks guest quota and near-duplicates, submits the text, and adds a
 * local copy at the top. A resize handler hides and restores the banner ad as the layout shrinks
 * and grows.
 */
package org.melvetor.danmaku.player;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.etiennelawlor.quickreturn.library.enums.QuickReturnType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.Passport;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lorravik.tools.video.VideoAdManager;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.LoginPanelWindow;
import org.melvetor.danmaku.adapter.CYCommentAdapter;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.view.ResizeLayout;

/**
 * Guests are limited through SharedPreferences counters, and posting or tapping the input past the
 * limit opens a login panel instead.
 */
public class PortraitCommentFragment extends Fragment implements View.OnClickListener {

    private Bundle mBundle;
    @InjectView(R.id.comment_list)
    ListView commentListView;
    private List<Comment> cyComments = new ArrayList<Comment>();
    private CYCommentAdapter commentAdapter;
    @InjectView(R.id.root_layout)
    ResizeLayout rootLayout;
    @InjectView(R.id.comment_area)
    View commentArea;
    private InputMethodManager inputMethodManager;
    private SharedPreferences prefs;
    /**
     * Identity used for the locally inserted copy of a sent comment; refreshed on start and again
     * after a login through the login panel.
     */
    private String screenName = "", avataUrl = "none";
    private static final String LAST_COMMNET_DATE = "LAST_COMMNET_DATE";
    private static final String COMMENT_TIMES = "COMMENT_TIMES";
    /**
     * Page number of the last page requested; page 1 comes from loadTopic, and getMoreCYComment
     * pre-increments before each further request.
     */
    private int curPageNo = 1;
    /**
     * Zero means no topic is loaded yet, and both fetchNewComments and getMoreCYComment return
     * early while it stays zero.
     */
    private long topicId = 0;
    private String title = "", commentID = "";
    private int tvid = 0;
    private static final int PER_COUNT = 50;
    /**
     * Set when a load fails or a page comes back empty; it stops ScrollListener from requesting
     * more pages until notifyDataChanged resets it.
     */
    private boolean isAllComment = false;
    /**
     * 1 for a live channel (commentID "live"+tvid), 2 for an album (commentID "video"+albumId);
     * polling and notifyDataChanged act only on 1.
     */
    private int videoType = 1;
    @InjectView(R.id.give_comment)
    EditText inputCommentView;
    @InjectView(R.id.send_button)
    ImageButton sendButton;
    private Handler postHandler = new Handler();
    /**
     * Delay in milliseconds between polls of danmuTask, so 10000 means one fetch every 10 seconds.
     */
    private int danmuTime = 10000;
    /**
     * Cut-off creation time; fetchNewComments only inserts comments created after it, and it is
     * advanced after each load, poll and send.
     */
    private long lastFetchTime;
    private CyanSdk sdk;
    /**
     * Text of the last submitted comment including any reply suffix, so the poll does not insert
     * the server copy of a comment already shown locally.
     */
    private String lastSendContent = "";
    private View view;
    private InputHandler mHandler = new InputHandler();
    private static final int MSG_RESIZE = 1;
    private static final int BIGGER = 1;
    private static final int SMALLER = 2;
    private RelativeLayout adLayout;
    /**
     * showAD records the server-configured decision from showGDTBanner; hasPoped records that a
     * shrink has already removed the banner, so a later grow reloads it.
     */
    private boolean showAD = false;
    private boolean hasPoped = false;
    private int footerHeight;
    public String commentForReply = "";

    /**
     * Called when the live channel changes. A new tvid resets the list, paging and end flag and
     * reloads the topic, which restarts polling on success; the same tvid only restarts the 10 s
     * poll delay. Album pages ignore it.
     */
    public void notifyDataChanged(Bundle bundle) {
        int tvId = bundle.getInt("tvid", 0);
        if (videoType == 1) {
            // Cancels any pending poll first, so at most one danmuTask stays queued in either
            // branch.
            postHandler.removeCallbacks(danmuTask);
            if (!commentID.equals("live" + tvId)) {
                commentID = "live" + tvId;
                tvid = tvId;
                cyComments.clear();
                curPageNo = 1;
                isAllComment = false;
                getCYComment();
            } else {
                postHandler.postDelayed(danmuTask, danmuTime);
            }
        }
    }

    /**
     * Stops live polling, leaving it off until notifyDataChanged or a topic load schedules it
     * again.
     */
    public void notifyLandDataChanged() {
        if (postHandler != null) {
            postHandler.removeCallbacks(danmuTask);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.inject(this, view);
        // The resize listener drives the banner hide and show in InputHandler when the layout
        // height changes.
        rootLayout.setOnResizeListener(resizeListener);
        showAd(view);
        return view;
    }

    /**
     * Hides the info layout and configures VideoAdManager's info view to bind its icon, button,
     * title, text and close ids inside it; the hosting player activity is then asked to set up its
     * video ad.
     */
    private void showAd(View view) {
        RelativeLayout infoLayout = (RelativeLayout) view.findViewById(R.id.info_layout);
        infoLayout.setVisibility(View.GONE);
        // 自定义样式（VideoInfoView）
        VideoAdManager.getInstance(getActivity()).getVideoInfoView(getActivity()).createView(infoLayout).setIconImage(R.id.info_icon)
                .setClickBtn(R.id.info_click).setTitleView(R.id.info_title).setTextView(R.id.info_adtext).setCloseBtn(R.id.info_close);
        if (getActivity() instanceof EvvovoPlayerActivity) {
            ((EvvovoPlayerActivity) getActivity()).initYoumiVideoAD();
        }
    }

    /**
     * Must run after onCreateView, since it reads the banner container from view. adLayout is only
     * assigned when the server config allows the banner, and the load is posted to the main
     * looper.
     */
    public void showGDTBanner() {
        showAD = AdsHelper.getIsShow(1, CommonCache.serverConfig.player_comment_banner, 100);
        Utils.Logging("showGDTBanner：showAD:" + showAD);
        if (showAD) {
            adLayout = (RelativeLayout) view.findViewById(R.id.bannercontainer);
            if (!AdsHelper.isBlockAds()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // GDT banner
                        AdsHelper.showBannerAds(getActivity(), adLayout, "YOUR_GDT_BANNER_ID");
                        Utils.Logging("showBannerAds");
                        MobclickAgent.onEvent(getActivity(), "comment_ad");
                    }
                });
            }
        }
    }

    /**
     * Quick-return footer listener that slides the comment input area with scrolling and adds
     * paging and keyboard handling.
     */
    private class ScrollListener extends QuickReturnListViewOnScrollListener {

        public ScrollListener(QuickReturnType quickReturnType, View headerView, int headerTranslation, View footerView, int footerTranslation) {
            super(quickReturnType, headerView, headerTranslation, footerView, footerTranslation);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            super.onScrollStateChanged(view, scrollState);
            if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
                // Loads the next page only once scrolling stops with the final row visible and
                // more pages are still expected.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && !isAllComment) {
                    getMoreCYComment();
                }
            } else if (AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState) {
                // A fling hides the keyboard and drops any pending reply target, restoring the
                // plain hint.
                inputMethodManager.hideSoftInputFromWindow(inputCommentView.getWindowToken(), 0);
                inputCommentView.setHint("我来说两句");
                commentForReply = "";
            }
        }
    }

    /**
     * Prepares a reply to the comment at pos. A guest over the daily limit gets the login panel
     * and nothing else changes. Otherwise it builds the reply suffix, focuses the input with the
     * keyboard and brings the footer back into view.
     */
    public void commentToUser(int pos) {
        if (!Utils.isLogin(prefs)) {
            if (!checkSendNum()) {
                showLoginDialog();
                MobclickAgent.onEvent(getActivity(), "comment_to_user", "点击提示去登录");
                return;
            }
        }
        Comment comment = cyComments.get(pos);
        // Only the part before the first "//" is quoted, so a reply to a reply does not carry the
        // whole chain: content "nice//@a:hi" from "bob" gives "//@bob:nice".
        commentForReply = "//@" + comment.passport.nickname + ":" + comment.content.split("//")[0];
        inputCommentView.setHint("回复 @" + comment.passport.nickname);
        inputCommentView.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Flag 2 is InputMethodManager.SHOW_FORCED.
        inputMethodManager.showSoftInput(inputCommentView, 2);
        showCommentArea();
        MobclickAgent.onEvent(getActivity(), "comment_to_user", "点击弹出输入框");
    }

    private void showCommentArea() {
        // The footer is moved only on API 12 and above, the same condition under which the
        // quick-return listener that translates it is installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            commentArea.setTranslationY(0);
        }
    }

    /**
     * A guest may post when the last recorded post is more than one day back, or fewer than 3
     * posts are counted for today; a count recorded on an earlier date is treated as zero.
     */
    private boolean checkSendNum() {
        boolean result = false;
        Date recordDate = new Date();
        // A missing record falls back to a fixed default date string, which parses to a date well
        // in the past, so a first-time guest passes the first branch.
        String d = prefs.getString(LAST_COMMNET_DATE, "20150730");
        Date lastCommnetDate = DateUtil.getDateFromFormat(DateUtil.year2day, d);
        if (DateUtil.dayBetween(lastCommnetDate, recordDate) > 1) {
            result = true;
        } else {
            // The stored count only counts when the stored date equals today's formatted date:
            // stored today with count 2 gives 2 < 3, so posting is allowed; with count 3 it is
            // refused.
            int times = d.equals(DateUtil.year2day.format(recordDate)) ? prefs.getInt(COMMENT_TIMES, 0) : 0;
            if (times < 3) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Counts one post for today: same stored date as today adds one to the count, any other date
     * restarts it, so the first post on a new day stores 1.
     */
    private void recordCommentState() {
        Date d = new Date();
        String recordDate = DateUtil.year2day.format(d);
        int times = recordDate.equals(prefs.getString(LAST_COMMNET_DATE, "")) ? prefs.getInt(COMMENT_TIMES, 0) : 0;
        times += 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(LAST_COMMNET_DATE, recordDate);
        editor.putInt(COMMENT_TIMES, times);
        editor.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBundle = getArguments();
        // Preferences and the SDK must be ready before getCYComment below; if SDK creation throws,
        // sdk stays null and every load, poll and submit returns early.
        prefs = org.melvetor.danmaku.helper.PrefsUtils.getPrefs(getActivity());
        try {
            sdk = CyanSdk.getInstance(getActivity());
        } catch (Exception e) {
            MobclickAgent.onEvent(getActivity(), "cysdk_null_pointer_comment_fragment");
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
        // player_type selects the comment topic key and mode; any other value leaves commentID
        // empty, which makes getCYComment return without loading.
        try {
            if (mBundle.getInt("player_type") == 2) {
                title = mBundle.getString("album_title");
                commentID = "video" + mBundle.getInt("albumId");
                videoType = 2;
            } else if (mBundle.getInt("player_type") == 1) {
                title = mBundle.getString("tvname");
                tvid = mBundle.getInt("tvid");
                commentID = "live" + tvid;
                videoType = 1;
            }
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
        Utils.Logging("title:" + title + ", commentID:" + commentID);
        if (Utils.isLogin(prefs)) {
            screenName = prefs.getString("userscreentname", "游客");
            Date d = new Date();
            // Appends the current time as a query parameter, giving the avatar URL a distinct
            // value on each start.
            avataUrl = prefs.getString("useravataurl", "") + "?r=" + d.getTime();
        } else {
            screenName = "游客";
            avataUrl = "";
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        sendButton.setOnClickListener(this);
        commentAdapter = new CYCommentAdapter(getActivity(), cyComments, this);
        commentListView.setAdapter(commentAdapter);
        // Starts the cut-off 2 minutes (120000 ms) in the past; a successful topic load replaces
        // it.
        lastFetchTime = new Date().getTime() - 2 * 60 * 1000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            footerHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.comment_area_height);
            // The footer is translated by the comment area height, so scrolling can move it fully
            // off screen and showCommentArea can bring it back.
            ScrollListener scrollListener = new ScrollListener(QuickReturnType.FOOTER, null, 0, commentArea, footerHeight);
            scrollListener.setCanSlideInIdleScrollState(false);
            commentListView.setOnScrollListener(scrollListener);
        }
        getCYComment();

        inputCommentView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
        // For a guest over the limit, consuming ACTION_DOWN keeps the field from taking focus and
        // opens the login panel instead; all other touches pass through.
        inputCommentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!Utils.isLogin(prefs)) {
                        if (!checkSendNum()) {
                            showLoginDialog();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * After a login, refreshLogin reloads the nickname and avatar so later local copies of sent
     * comments use the new identity.
     */
    private void showLoginDialog() {
        LoginPanelWindow loginWindow = new LoginPanelWindow(getActivity(), "未登录每天最多发三条评论哦！", new LoginPanelWindow.LoginStatusListener() {
            @Override
            public void refreshLogin() {
                screenName = org.melvetor.danmaku.helper.PrefsUtils.getPrefs(getActivity()).getString("userscreentname", "游客");
                avataUrl = org.melvetor.danmaku.helper.PrefsUtils.getPrefs(getActivity()).getString("useravataurl", "none");
            }
        });
        loginWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Loads the topic with its first PER_COUNT comments and records topicId, which paging and
     * polling require.
     */
    public void getCYComment() {
        if (null == sdk || StringUtils.isBlank(commentID))
            return;
        sdk.loadTopic(commentID, " ", title, null, PER_COUNT, 1, null, null, 0, 0, new CyanRequestListener<TopicLoadResp>() {
            @Override
            public void onRequestSucceeded(TopicLoadResp data) {
                topicId = data.topic_id;
                List<Comment> latest = data.comments;
                // The view may have been destroyed before the async reply arrives, so the result
                // is dropped when the injected list is gone.
                if (null == commentListView)
                    return;
                if (null != latest) {
                    for (Comment comment : latest) {
                        // Comments shorter than 5 characters and official ones are skipped. If
                        // nothing survives, all returned comments are shown unfiltered, so a topic
                        // with only short comments still shows them.
                        if (comment.content.length() < 5) {
                            continue;
                        }
                        if (!comment.passport.is_official) {
                            cyComments.add(comment);
                        }
                    }
                    if (cyComments.size() == 0) {
                        cyComments.addAll(latest);
                    }
                    // Pinned board messages are added only when comments came back; a null list
                    // leaves the board out too.
                    addOnBoardInfo(cyComments);
                }
                if (cyComments.size() > 0) {
                    commentAdapter.notifyDataSetChanged();
                } else {
                    // An empty list marks the topic as exhausted, so ScrollListener will not ask
                    // for page 2.
                    isAllComment = true;
                }
                // Polling starts only for live channels with the view still attached; removing
                // first prevents duplicate timers when the topic is reloaded.
                if (videoType == 1 && getView() != null) {
                    postHandler.removeCallbacks(danmuTask);
                    postHandler.postDelayed(danmuTask, danmuTime);
                }
                if (null != latest && latest.size() >= 1) {
                    // Takes the first returned comment's creation time as the poll cut-off.
                    lastFetchTime = latest.get(0).create_time;
                }
                MobclickAgent.onEvent(getActivity(), "cy_loadtopic_sucess");
            }

            @Override
            public void onRequestFailed(CyanException e) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(e.error_code + ":");
                buffer.append(URLEncoder.encode(e.error_msg));
                // A failed load also disables paging, so nothing more is requested for this topic
                // until notifyDataChanged reloads it.
                isAllComment = true;
                MobclickAgent.onEvent(getActivity(), "cy_loadtopic_failed", buffer.toString());
            }
        });
    }

    /**
     * Each message is inserted at index 0: the general one under key -100 goes first, then the
     * channel-specific one, so the channel message ends up on top.
     */
    private void addOnBoardInfo(List<Comment> comments) {
        if (!StringUtils.isBlank(CommonCache.onBoradConfig.get(-100, ""))) {
            comments.add(0, getOnBoardComment(CommonCache.onBoradConfig.get(-100, "")));
        }
        if (!StringUtils.isBlank(CommonCache.onBoradConfig.get(tvid, ""))) {
            comments.add(0, getOnBoardComment(CommonCache.onBoradConfig.get(tvid, "")));
        }
    }

    /**
     * Builds a local comment with the fixed board nickname and the official flag set, stamped with
     * the current time.
     */
    private Comment getOnBoardComment(String content) {
        Comment comment = new Comment();
        comment.content = content;
        comment.passport = new Passport();
        comment.passport.nickname = "云图TV电视直播";
        comment.passport.is_official = true;
        comment.passport.img_url = "offical_pic";
        comment.create_time = new Date().getTime();
        return comment;
    }

    /**
     * Polls and then always re-posts itself, even if the fetch throws; only removeCallbacks in
     * notifyDataChanged, notifyLandDataChanged, getCYComment or onDestroyView stops it.
     */
    private Runnable danmuTask = new Runnable() {
        @Override
        public void run() {
            try {
                fetchNewComments();
            } catch (Exception e) {
                MobclickAgent.onEvent(getActivity(), "try_catch");
            }
            postHandler.postDelayed(this, danmuTime);
        }
    };

    private boolean hasNew = false;

    /**
     * Asks for the 10 newest comments on page 1 and inserts the ones not yet shown at the top of
     * the list.
     */
    private void fetchNewComments() {
        if (null == sdk || StringUtils.isBlank(commentID) || topicId == 0)
            return;
        sdk.getTopicComments(topicId, 10, 1, null, null, 0, 0, new CyanRequestListener<TopicCommentsResp>() {
            @Override
            public void onRequestSucceeded(TopicCommentsResp data) {
                for (Comment comment : data.comments) {
                    // Each accepted comment goes to index 0, so accepted comments end up in
                    // reverse of the response order: a response c3, c2, c1 becomes c1, c2, c3 at
                    // the top.
                    if (comment.create_time > lastFetchTime && !comment.content.equals(lastSendContent) && !comment.passport.is_official) {
                        cyComments.add(0, comment);
                        hasNew = true;
                    }
                }
                // The adapter is refreshed only when something was inserted, and the flag is
                // cleared for the next poll.
                if (hasNew) {
                    commentAdapter.notifyDataSetChanged();
                    hasNew = false;
                }
                // The cut-off moves to the first returned comment even when none were inserted.
                if (data.comments.size() >= 1) {
                    lastFetchTime = data.comments.get(0).create_time;
                }
                MobclickAgent.onEvent(getActivity(), "cy_getcomment_success");
            }

            @Override
            public void onRequestFailed(CyanException e) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(e.error_code + ":");
                buffer.append(URLEncoder.encode(e.error_msg));
                MobclickAgent.onEvent(getActivity(), "cy_getcomment_failed", buffer.toString());
            }
        });
    }

    /**
     * Requests the next PER_COUNT page; the page number is advanced before the request, even if it
     * then fails.
     */
    private void getMoreCYComment() {
        if (null == sdk || StringUtils.isBlank(commentID) || topicId == 0)
            return;
        curPageNo += 1;
        sdk.getTopicComments(topicId, PER_COUNT, curPageNo, null, null, 0, 0, new CyanRequestListener<TopicCommentsResp>() {
            @Override
            public void onRequestSucceeded(TopicCommentsResp data) {
                if (null == commentListView)
                    return;
                // The same short-comment and official filters as the first load apply, but there
                // is no unfiltered fallback and no board messages.
                if (data.comments.size() > 0) {
                    for (Comment comment : data.comments) {
                        if (comment.content.length() < 5) {
                            continue;
                        }
                        if (!comment.passport.is_official) {
                            cyComments.add(comment);
                        }
                    }
                    commentAdapter.notifyDataSetChanged();
                } else {
                    // An empty page shows a toast and ends paging.
                    Toast.makeText(getActivity(), "没有更多评论了！", Toast.LENGTH_SHORT).show();
                    isAllComment = true;
                }
                MobclickAgent.onEvent(getActivity(), "cy_getcomment_success");
            }

            @Override
            public void onRequestFailed(CyanException e) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(e.error_code + ":");
                buffer.append(URLEncoder.encode(e.error_msg));
                MobclickAgent.onEvent(getActivity(), "cy_getcomment_failed", buffer.toString());
                isAllComment = true;
            }
        });
    }


    /**
     * Sends the typed text. Blank text or 100 characters or more is refused with a toast. The text
     * is compared with the previous send, and if it is not a near-duplicate it is submitted and
     * counted toward the guest quota. A local copy is inserted at the top whether or not it was
     * submitted.
     */
    private void sendComment() {
        String content = inputCommentView.getText().toString();
        if (StringUtils.isBlank(content)) {
            Toast.makeText(getActivity(), "评论不能为空！", Toast.LENGTH_LONG).show();
            return;
        } else if (content.length() >= 100) {
            Toast.makeText(getActivity(), "评论太长了亲~", Toast.LENGTH_LONG).show();
            return;
        }
        // The stored text is the previous comment sent from this device, saved at the end of this
        // method, so the comparison also holds across restarts.
        String lastContent = prefs.getString("danmucontent", "");
        Utils.clearDistance();
        int distance = Utils.calculateStringDistance(content, 0, content.length() - 1, lastContent, 0, lastContent.length() - 1);
        // 与上一条内容的编辑距离过小视为重复
        boolean isDuplicate = false;
        // The first matching length bucket decides: 8 characters at distance 1 is a duplicate,
        // while 30 characters at distance 4 passes the second test (4 ≥ 3) but meets the third (4
        // < 5), so it is a duplicate too.
        if (content.length() <= 10 && distance <= 1) {
            isDuplicate = true;
        } else if (content.length() > 10 && distance < 3) {
            isDuplicate = true;
        } else if (content.length() > 25 && distance < 5) {
            isDuplicate = true;
        } else if (content.length() > 40 && distance < 8) {
            isDuplicate = true;
        }
        if (isDuplicate) {
            MobclickAgent.onEvent(getActivity(), "v3_duplicate_comment");
        }
        if (null != sdk && !StringUtils.isBlank(commentID) && !isDuplicate) {
            try {
                // Records the text with any reply suffix appended, because fetchNewComments
                // compares server comments against it and a reply comes back from the server with
                // the suffix added.
                content += commentForReply;
                lastSendContent = content;
                // The cy_login flag picks the signed-in submit or the anonymous one; the VIP mark
                // travels as metadata in both.
                boolean loginIN = org.melvetor.danmaku.helper.PrefsUtils.getPrefs(getActivity()).getBoolean("cy_login", false);
                String metadata = "";
                if (AdsHelper.isVIP()) {
                    metadata = "vip";
                }
                if (loginIN) {
                    sdk.submitComment(topicId, content, 0, null, 42, 0, metadata, listener);
                } else {
                    sdk.anonymousSubmitComment(topicId, content, 0, null, 42, 0, metadata, "YOUR_CYAN_ACCESS_TOKEN", listener);
                }
                // Counts the send toward the guest limit and moves the poll cut-off to now, so the
                // poll skips comments created before this send.
                recordCommentState();
                lastFetchTime = new Date().getTime();
            } catch (CyanException e) {
                if (Constants.Debug) {
                    e.printStackTrace();
                }
            }
        }
        Comment comment = new Comment();
        comment.content = content;
        comment.passport = new Passport();
        comment.passport.nickname = screenName;
        comment.create_time = new Date().getTime();
        comment.support_count = 0;
        comment.oppose_count = 0;
        comment.passport.img_url = avataUrl;
        if (AdsHelper.isVIP()) {
            comment.metadata = "vip";
        }
        // The local copy carries the same VIP mark and text with reply suffix as the submitted
        // one, and it is shown at once without waiting for the server.
        cyComments.add(0, comment);
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        inputCommentView.setText("");
        inputCommentView.setHint("我来说两句");
        if (commentListView != null) {
            commentListView.setSelection(0);
        }
        // Only logged-in users also get the text shown as their own danmaku on the hosting player
        // activity.
        if (getActivity() instanceof EvvovoPlayerActivity) {
            if (Utils.isLogin(prefs)) {
                ((EvvovoPlayerActivity) getActivity()).sendVerticalSelfDanmu(content);
            }
        }
        // Saved text becomes lastContent for the next duplicate check.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("danmucontent", content);
        editor.commit();
        inputMethodManager.hideSoftInputFromWindow(inputCommentView.getWindowToken(), 0);
        MobclickAgent.onEvent(getActivity(), "schedule_comment");
        if (!StringUtils.isBlank(commentForReply)) {
            MobclickAgent.onEvent(getActivity(), "comment_to_user", "成功回复");
        }
        commentForReply = "";
    }

    /**
     * Shared by both submit calls; success needs no action. On error 10207, a logged-in user is
     * signed in to the comment service again using the stored id, name and avatar.
     */
    CyanRequestListener<SubmitResp> listener = new CyanRequestListener<SubmitResp>() {
        @Override
        public void onRequestSucceeded(SubmitResp data) {
        }

        @Override
        public void onRequestFailed(CyanException e) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(e.error_code + ":");
            buffer.append(URLEncoder.encode(e.error_msg));
            MobclickAgent.onEvent(getActivity(), "cy_send_comment_failed", buffer.toString());
            if (e.error_code == 10207) {
                if (Utils.isLogin(prefs)) {
                    Utils.loginCyInfo(getActivity(), prefs.getString("userserialid", ""), prefs.getString("userscreentname", "游客"),
                            prefs.getString("useravataurl", "blank"));
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_button:
                sendComment();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling with the view, since the task would otherwise keep re-posting itself after
        // the list is gone.
        postHandler.removeCallbacks(danmuTask);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Forwards each height change as MSG_RESIZE to InputHandler: a drop in height counts as
     * SMALLER, and any other change counts as BIGGER.
     */
    private ResizeLayout.OnResizeListener resizeListener = new ResizeLayout.OnResizeListener() {
        @Override
        public void OnResize(int w, int h, int oldw, int oldh) {
            int change = BIGGER;
            if (h < oldh) {
                change = SMALLER;
            }
            Message msg = new Message();
            msg.what = MSG_RESIZE;
            msg.arg1 = change;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * A shrink clears the banner and sets hasPoped. A later grow reloads the banner only if it had
     * been cleared and ads are allowed, so a grow without an earlier shrink leaves the banner
     * untouched.
     */
    class InputHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESIZE:
                    if (msg.arg1 == BIGGER) {
                        if (showAD && adLayout != null && hasPoped) {
                            adLayout.removeAllViews();
                            if (!AdsHelper.isBlockAds()) {
                                AdsHelper.showBannerAds(getActivity(), adLayout, "YOUR_GDT_BANNER_ID");
                            }
                        }
                    } else {
                        if (showAD && adLayout != null) {
                            adLayout.removeAllViews();
                        }
                        hasPoped = true;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
