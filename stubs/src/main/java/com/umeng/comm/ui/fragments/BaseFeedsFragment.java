package com.umeng.comm.ui.fragments;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.ui.a.a.c;
import com.umeng.comm.ui.a.f;
import com.umeng.comm.ui.widgets.CommentEditText;
import com.umeng.comm.ui.widgets.RefreshLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng Community SDK (discontinued, not served): the host of the feed lists (feeds with their
 * comment box), with the state and steps its listeners in this package use. The community service, its
 * database and the row layouts are not here: what would reach them does nothing, and a comment gets the
 * service's "unreachable" answer.
 */
public class BaseFeedsFragment extends Fragment {
  /** The image loader of the list (paused while the list scrolls). */
  interface ImageLoader {
    void pause();

    void resume();
  }

  boolean isExecutingAnim;
  /** 2 after the post button was shown, 3 after it was hidden. */
  int currentStatus;
  View mPostBtn;
  View mRootView;
  View mCommentLayout;
  CommentEditText mCommentEditText;
  ListView mCommentListView;
  ListView mFeedsListView;
  View mClickItemView;
  f mFeedLvAdapter;
  RefreshLayout mRefreshLayout;
  ImageLoader mImageLoader;
  Listeners.CommListener mPostCommentListener;
  FeedItem mCurFeedItem;
  int mCurFeedItemIndex;
  int mScrollDis;
  boolean isShowKeyboard;
  /** Whether the keyboard came up. */
  boolean isFinish;
  int totalTime;
  InputMethodManager mInputMan;
  /** Shows (what 0) or hides (what 1) the keyboard for the view in obj. */
  Handler mHandler;
  CommUser mUser;
  CommunitySDK mSdkImpl;
  /** The activity class that holds this list, passed on to the pages it opens. */
  Class<?> mContainerClass;

  boolean isMyPage(FeedItem feed) {
    return true;
  }

  boolean isMyFeed(FeedItem feed) {
    return feed != null && feed.creator != null && feed.creator.equals(CommConfig.getConfig().loginedUser);
  }

  boolean isDeletable(FeedItem feed) {
    return feed != null;
  }

  boolean checkCommentData(String content) {
    return !TextUtils.isEmpty(content.trim());
  }

  void postComment(String content, Listeners.CommListener listener) {
    listener.onStart();
    listener.onComplete(new Response(CommunitySDK.NO_SERVICE));
  }

  void resetCommentLayout() {
    mCommentEditText.setText("");
    mCommentLayout.setVisibility(View.GONE);
  }

  void showPostButtonWithAnim() {
    mPostBtn.setVisibility(View.VISIBLE);
    mPostBtn.setClickable(true);
    currentStatus = 2;
  }

  void hidePostButtonWithAnim() {
    mPostBtn.setVisibility(View.INVISIBLE);
    mPostBtn.setClickable(false);
    currentStatus = 3;
  }

  void checkWhetherExecuteAnimation(MotionEvent event) {
  }

  void showInputMethod() {
    isFinish = false;
    totalTime = 0;
    mHandler.sendMessage(mHandler.obtainMessage(0, mCommentEditText));
  }

  void hideInputMethod() {
    mHandler.sendMessage(mHandler.obtainMessage(1, mCommentEditText));
  }

  void hideCommentLayoutAndInputMethod() {
    mCommentLayout.setVisibility(View.GONE);
    hideInputMethod();
  }

  void performListenKeyboard() {
  }

  void showSelectDialog() {
  }

  void showOprationDialog(String title, int which) {
  }

  void deleteCurrentFeed() {
  }

  void reportCurrentFeed() {
  }

  void updateAfterDelete(FeedItem feed) {
    mFeedLvAdapter.c().remove(feed);
    mFeedLvAdapter.notifyDataSetChanged();
  }

  void deleteFeedFromDB() {
  }

  void dealFeedData(FeedItem feed) {
    List<FeedItem> feeds = mFeedLvAdapter.c();
    int i = feeds.indexOf(feed);
    if (i >= 0) {
      feeds.set(i, feed);
      mFeedLvAdapter.notifyDataSetChanged();
    }
  }

  void calculateLikePadding(View likes) {
  }

  void setFeedItemData(View view, FeedItem feed, int position) {
  }

  void initButtonsClickListener(c.a holder, FeedItem feed, int position) {
  }

  void fetchFeeds() {
    mRefreshLayout.setRefreshing(false);
  }

  void loadMoreFeed() {
    mRefreshLayout.setLoading(false);
  }

  /** True when the answer was an error (and so was dealt with here). */
  boolean handlerResponse(FeedsResponse response) {
    return response.errCode != 0;
  }

  void parseNextpageUrl(List<FeedItem> feeds, boolean fromRefresh) {
  }

  /** The feeds not yet in the list. */
  List<FeedItem> filteFeeds(List<FeedItem> feeds) {
    List<FeedItem> fresh = new ArrayList<>(feeds);
    fresh.removeAll(mFeedLvAdapter.c());
    return fresh;
  }

  void removeSpamFeed(List<FeedItem> feeds) {
  }

  void appendFeedItems(List<FeedItem> feeds) {
    mFeedLvAdapter.c().addAll(feeds);
    mFeedLvAdapter.notifyDataSetChanged();
  }

  void saveFeedsToDB(List<FeedItem> feeds) {
  }

  void updatedUserInfo(CommUser user) {
  }
}
