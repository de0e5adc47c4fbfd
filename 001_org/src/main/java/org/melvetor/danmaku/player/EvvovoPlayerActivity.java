package org.melvetor.danmaku.player;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qq.e.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.apache.http.Header;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.Utils;

import net.lorravik.tools.video.VideoAdManager;
import net.lorravik.tools.video.listener.VideoAdListener;

import java.util.ArrayList;

/**
 * The full-screen player. A live channel (player_type 1 with a "tvid" in "player_bundle", as
 * Utils.gotoPlayer opens it) plays in the live player fragment, VlcLivePlayerFragment, which takes
 * the bundle as its arguments; in portrait the channel's tabs (LivePortraitTabFragments) show
 * under its 16:9 video. Otherwise it plays a video: a local file (the intent's data, from
 * LocalPlayerVideoActivity) or the addresses in "player_bundle" ("playlist", shown under "name");
 * when one address fails the next one plays; with none left, or none given, it says so and
 * closes.
 */
public class EvvovoPlayerActivity extends AppCompatActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, PlayerPortraitViewInterface {

    /** the interstitial the live player shows when it is paused */
    public InterstitialAd iad;
    /** the user's answers to events, read by the interaction pages */
    public Dao<MyEvents, Long> myEventsDao;
    private int mLiveTvId;
    private FrameLayout mTabsArea;
    private LivePortraitTabFragments mTabs;
    private VlcLivePlayerFragment mLivePlayer;
    /** a video ad of the video-ad SDK is playing over the live player */
    private boolean mVideoAdShowing;

    private VideoView mVideoView;
    private final ArrayList<String> mPlayList = new ArrayList<String>();
    private int mIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        // A local file goes in first, so it plays before any "playlist" address.
        if (intent.getData() != null) {
            mPlayList.add(intent.getData().toString());
        }
        Bundle bundle = intent.getBundleExtra("player_bundle");
        // The live path needs all three conditions and returns before the title and playlist are
        // handled, so the intent's data is then unused.
        if (bundle != null && intent.getIntExtra("player_type", 0) == 1 && bundle.containsKey("tvid")) {
            startLivePlayer(bundle);
            return;
        }
        if (bundle != null) {
            ArrayList<String> list = bundle.getStringArrayList("playlist");
            if (list != null) {
                for (String url : list) {
                    // Null and empty addresses are dropped so that onError's fallback never lands
                    // on one.
                    if (url != null && url.length() > 0) {
                        mPlayList.add(url);
                    }
                }
            }
            // The intent's "name" extra wins over the bundle's.
            if (name == null) {
                name = bundle.getString("name");
            }
        }
        if (name != null) {
            setTitle(name);
        }
        // This closes before any view exists, which is why onPause and onDestroy check mVideoView
        // for null; it is also null in live mode.
        if (mPlayList.isEmpty()) {
            Toast.makeText(this, "暂无可播放的地址", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        mVideoView = new VideoView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = android.view.Gravity.CENTER;
        root.addView(mVideoView, lp);
        setContentView(root);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
        play();
        MobclickAgent.onEvent(this, "evvovo_player_open", String.valueOf(intent.getIntExtra("player_type", 0)));
    }

    @Override
    public void startLivePlayer(Bundle bundle) {
        // 0 if the bundle has no "tvid"; getEventList sends this id.
        mLiveTvId = bundle.getInt("tvid", 0);
        try {
            // If the helper fails, myEventsDao stays null, and the interaction pages must allow
            // that.
            myEventsDao = OpenHelperManager.getHelper(this, DBHelper.class).getMyEventsDao();
        } catch (Exception e) {
            if (Constants.Debug) {
                e.printStackTrace();
            }
        }
        FrameLayout root = new FrameLayout(this);
        FrameLayout playerArea = new FrameLayout(this);
        // Generated ids let the fragment transactions find these containers.
        playerArea.setId(View.generateViewId());
        root.addView(playerArea, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTabsArea = new FrameLayout(this);
        mTabsArea.setId(View.generateViewId());
        // Hidden until the live player asks for the portrait tabs.
        mTabsArea.setVisibility(View.GONE);
        root.addView(mTabsArea, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        iad = AdsHelper.initInterstitialAd(this, "YOUR_AD_PLACEMENT_ID", "v3_ads_player_pause");
        VlcLivePlayerFragment fragment = VlcLivePlayerFragment.newInstance();
        fragment.setArguments(bundle);
        fragment.addPortraitCallback(this);
        mLivePlayer = fragment;
        getSupportFragmentManager().beginTransaction().replace(playerArea.getId(), fragment).commit();
    }

    @Override
    public void startVodPlayer(Bundle bundle) {
        // A new instance of this activity with player_type 2 takes the video path in onCreate. The
        // bundle needs a "playlist" with at least one non-empty address, or it closes at once.
        Intent intent = new Intent(this, EvvovoPlayerActivity.class);
        intent.putExtra("player_bundle", bundle);
        intent.putExtra("player_type", 2);
        startActivity(intent);
    }

    /** the channel's tabs under the portrait video (a 16:9 box across the width) */
    @Override
    public void showPortraitBottomView(Bundle bundle) {
        if (mTabsArea == null || !bundle.containsKey("tvid")) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTabsArea.getLayoutParams();
        // This puts the tabs just below a 16:9 video across the width. For example, a width of
        // 1080 gives 1080 * 9 / 16 = 607 in integer division.
        lp.topMargin = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        mTabsArea.setLayoutParams(lp);
        mTabsArea.setVisibility(View.VISIBLE);
        // The first call adds the tabs fragment; later calls refresh it with the new bundle.
        if (mTabs == null) {
            mTabs = LivePortraitTabFragments.newInstance(bundle);
            mTabs.addPortraitCallback(this);
            getSupportFragmentManager().beginTransaction().replace(mTabsArea.getId(), mTabs).commit();
        } else {
            mTabs.notifyDataChanged(bundle);
        }
    }

    @Override
    public void hidePortraitBottomView() {
        if (mTabsArea != null) {
            mTabsArea.setVisibility(View.GONE);
        }
    }

    /** whether a video ad is playing over this player (the live player then pauses) */
    @Override
    public boolean isShowYoumiVideoAD() {
        return mVideoAdShowing;
    }

    /** asks the video-ad SDK for a video ad over the live player (the comment tab calls it) */
    public void initYoumiVideoAD() {
        VideoAdManager.getInstance(this).requestVideoAd(this, new VideoAdListener() {
            @Override
            public void onDownloadComplete(String savePath) {
            }

            @Override
            public void onNewApkDownloadStart() {
            }

            @Override
            public void onVideoCallback(boolean isAvailable) {
            }

            @Override
            public void onVideoLoadComplete() {
                // The flag stays true from load until the ad completes, fails or is interrupted.
                mVideoAdShowing = true;
            }

            @Override
            public void onVideoPlayComplete() {
                mVideoAdShowing = false;
            }

            @Override
            public void onVideoPlayFail() {
                mVideoAdShowing = false;
            }

            @Override
            public void onVideoPlayInterrupt() {
                mVideoAdShowing = false;
            }
        });
    }

    /** a comment sent from the comment tab, shown over the live video as the user's own danmaku */
    public void sendVerticalSelfDanmu(String content) {
        if (mLivePlayer != null) {
            mLivePlayer.sendVerticalSelfDanmu(content);
        }
    }

    /** the channel's current events, handed to the interaction page of the tabs */
    public void getEventList() {
        RequestParams params = new RequestParams("tvId", String.valueOf(mLiveTvId));
        PostClientWithCookie.probeGet(Constants.URL_V3_EVENTS_CURRENT, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                // The response arrives later, so the static page may be gone or the activity
                // closing.
                if (LivePortraitTabFragments.peFg != null && !isFinishing()) {
                    LivePortraitTabFragments.peFg.buildFg(content);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
            }
        }, getApplicationContext());
    }

    /** the share board for the channel and its programme */
    public void shareLiveToSocial(String title, String tvName) {
        Utils.showShareDialog(this, "", "", tvName, shareContent(title, tvName), false, true, "live_share");
    }

    /** shares the channel and its programme to one platform */
    public void directShare(SHARE_MEDIA media, String title, String tvName) {
        Utils.shareToSocial(media, this, tvName, "", "", shareContent(title, tvName), "live_share", media.toString());
    }

    private static String shareContent(String title, String tvName) {
        return "我正在看" + tvName + "：" + title;
    }

    private void play() {
        // mIndex must index mPlayList; onError advances it only while a next entry exists.
        mVideoView.setVideoURI(Uri.parse(mPlayList.get(mIndex)));
        mVideoView.start();
    }

    /** Falls back to the next address; with none left the player closes. */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mIndex + 1 < mPlayList.size()) {
            mIndex++;
            play();
        } else {
            Toast.makeText(this, "视频暂时无法播放", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Returning true marks the error handled, so VideoView shows no error dialog of its own.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The end of one address closes the player; later addresses play only after an error.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
