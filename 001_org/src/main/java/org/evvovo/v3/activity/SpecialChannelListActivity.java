/*
 * Shows the channels of one special category in a list, with two native ads placed at fixed rows.
 * onCreate binds views, opens the EPG and category DAOs and reads the intent. loadData then draws
 * the locally stored rows at once and, when the cache says a sync is due, fetches remote rows and
 * redraws. refreshView filters out blocked and stale rows into itemNodes, which the ad insert
 * methods check before placing ads. Ads load in parallel and are inserted by whichever of the list
 * or the ads arrives second; onResume and onDestroy resume and release them.
 */
package org.evvovo.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsCallbacksNew;
import org.evvovo.v3.ads.NativeAdsManagerNew;
import org.melvetor.danmaku.adapter.SpecialChannelListAdapter;
import org.melvetor.danmaku.db.ChannelCategoryItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

/**
 * 特色频道详情列表
 */
public class SpecialChannelListActivity extends SwipeBackActivity {

  /**
   * Filled by SpecialChannelListActivity_ViewBinding in onCreate; null until then and after unbind.
   */
  @BindView(R.id.back_button)
  ImageButton backButton;
  @BindView(R.id.appname)
  TextView appname;
  @BindView(R.id.change_btn)
  ImageButton changeBtn;
  @BindView(R.id.channellistNew)
  RecyclerView channellistNew;

  private String spItemTag = "";
  private String channel_name, tag;

  /**
   * Both stay null if opening the helper throws, since onCreate only logs the SQLException.
   */
  public Dao<EPGItem, Integer> epgDao;
  public Dao<ChannelCategoryItem, String> cateDao;
  // 判断当前数据是否直接从rank接口 拉取
  private boolean isRankData = false;
  /**
   * Rows currently shown, without blocked or purged channels; cleared and refilled on each
   * refreshView.
   */
  private List<EPGItem> itemNodes = new ArrayList<>();
  private SpecialChannelListAdapter adapterNew;
  /**
   * Key for this list's fetch time, built in initView as tag, a dash and spItemTag, for example
   * "特色-none".
   */
  private String cache_tag;
  private DBHelper databaseHelper = null;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_special_chlist);
    new SpecialChannelListActivity_ViewBinding(this);

    try {
      databaseHelper = OpenHelperManager.getHelper(this, DBHelper.class);
      epgDao = databaseHelper.getEPGItemDao();
      cateDao = databaseHelper.getChannelCateDao();
    } catch (SQLException e) {
      if (Constants.Debug) {
        e.printStackTrace();
      }
    }

    // initView must run before loadData because it sets tag, spItemTag, cache_tag and the adapter
    // that refreshView fills.
    initView();
    loadData();
    if (!AdsHelper.isBlockAds()) {
      loadAd();
    }
  }

  private void initView() {
    Intent intent = getIntent();
    // The tag and name extras are read only when a category extra is present; otherwise tag stays
    // null and cache_tag starts with "null".
    if (intent != null && intent.getStringExtra("category") != null) {
      tag = intent.getStringExtra("tag");
      channel_name = intent.getStringExtra("channel_name");
      spItemTag = intent.getStringExtra("category");
    }
    if (StringUtils.isBlank(channel_name)) {
      channel_name = "特色频道";
    }
    if (intent != null && intent.hasExtra("RankData")) {
      isRankData = intent.getBooleanExtra("RankData", false);
    }

    // An empty or missing category becomes "none", which is then used both as the title and in the
    // local query.
    if (TextUtils.isEmpty(spItemTag)) {
      spItemTag = "none";
    }

    cache_tag = tag + "-" + spItemTag;
    appname = findViewById(R.id.appname);
    appname.setText(spItemTag);
    channellistNew.setLayoutManager(new LinearLayoutManager(this));
    channellistNew.setNestedScrollingEnabled(false);
    adapterNew = new SpecialChannelListAdapter(this);
    channellistNew.setAdapter(adapterNew);
    adapterNew.setOnItemClickListener(this::gotoPlayer);
  }

  private void loadData() {

    // Passing null makes refreshView show the locally stored rows first, without purging any of
    // them.
    refreshView(null);

    // Remote data is fetched only when CommonCache reports a sync is due for this key; otherwise
    // the local rows stay.
    if (CommonCache.isToSycEpg(cache_tag, 4)) {

      AsyncHandlerManager.getCateDataForChannelWithCate(this, tag, spItemTag, epgDao, cateDao, new AsyncHandlerManager.FetchCateDataInterface() {
        @Override
        public void onSuccess(List<EPGItem> nodes) {

          List<EPGItem> newlist = new ArrayList<>();
          // Only rows whose tags contain tag and whose category contains spItemTag are kept. The
          // fetch time is stored whenever the server returned anything, even if no row matched,
          // and an empty result makes refreshView fall back to the local query.
          if (nodes != null && nodes.size() > 0) {
            for (EPGItem item : nodes) {
              if (item.getTags() != null && item.getCategory() != null &&
                  item.getTags().contains(tag) && item.getCategory().contains(spItemTag)) {
                newlist.add(item);
              }
            }
            CommonCache.setEpgFetchTime(cache_tag, new Date());
          }

          refreshView(newlist);
        }
      });

    }
  }

  @OnClick(R.id.back_button)
  public void onViewClicked() {
    this.finish();
  }

  public void refreshView(List<EPGItem> nodes) {

    try {
      itemNodes.clear();
      List<EPGItem> list;
      // Null and empty input both select the local query, so an empty fetch never blanks a list
      // that has stored rows.
      if (nodes != null && nodes.size() > 0) {
        list = nodes;
      } else {
        list = Utils.getEpgByTagAndCategory(this, tag, spItemTag);
      }

      itemNodes.addAll(list);

      Date endDate = new Date();
      // Loops over the source list while removing from the separate itemNodes list, so removals do
      // not disturb the loop.
      for (EPGItem item : list) {
        if (Utils.isBlockCh(item.getTv_id())) {
          itemNodes.remove(item);
        }

        // Expired entries are purged only when fresh data was passed in
        if (DateUtil.minuteBetween(new Date(item.getLong1()), endDate) > 1 && nodes != null && nodes.size() > 0) {
          // A row whose long1 time is more than one minute old is deleted from the database by
          // tv_id; a row stamped five minutes ago gives 5 > 1 and goes.
          epgDao.deleteById(item.getTv_id());
          itemNodes.remove(item);
        }

      }

      for (EPGItem item : itemNodes) {
        if (Utils.isStaticFrame(item.getTv_id())) {
          item.setFrameurl("drawable://2131232366");
        }
      }

      // Ads are inserted after the data is handed over, and the ADSet checks in the insert methods
      // stop a later refresh or the ad callback from filling a slot twice.
      adapterNew.frushData(itemNodes);
      insertFirstAd();
      insertSecondAd();
      adapterNew.notifyDataSetChanged();

    } catch (Exception e) {
      if (Constants.Debug) {
        e.printStackTrace();
      }
    }

  }

  /*
   *
   * 特色频道 详情 插入广告位
   */
  private NativeAds firstAd, secondAd;
  /**
   * Hold whatever each ad request returned; the inserts use only the first element, and onDestroy
   * releases the whole lists.
   */
  private List<NativeAds> firstAdList;
  private List<NativeAds> secondAdList;


  private void loadAd() {

    // zip waits until both requests have emitted, and each callback emits an empty list on
    // failure, so the combiner runs once both have answered and inserts whichever ads arrived.
    Observable.zip(Observable.create(emitter -> loadFirstAD(emitter)), Observable.create(emitter -> loadNextAD(emitter)),
        (first, last) -> {
          insertFirstAd();
          insertSecondAd();
          adapterNew.notifyDataSetChanged();
          return 1;
        }).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
      // The subscriber ignores every event, so ad errors and completion have no visible effect.
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(Integer ads) {

      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });

  }


  private void insertFirstAd() {

    // Slot 3 is filled only when the list has rows, the first ad list has a non-null first entry
    // and the adapter has no ad at 3 yet.
    if (itemNodes.size() > 0 && !adapterNew.getADSet().contains(3)) {
      if (firstAdList != null) {
        if (firstAdList.size() > 0) {
          firstAd = firstAdList.get(0);
          if (firstAd != null) {
            adapterNew.addAdToPosition(firstAd, 3);
          }
        }
      }
    }
  }

  public void insertSecondAd() {

    // Same rules as insertFirstAd, for slot 6 and the second ad list.
    if (itemNodes.size() > 0 && !adapterNew.getADSet().contains(6)) {
      if (secondAdList != null) {
        if (secondAdList.size() > 0) {
          secondAd = secondAdList.get(0);
          if (secondAd != null) {
            adapterNew.addAdToPosition(secondAd, 6);
          }
        }
      }
    }
  }


  private void loadFirstAD(ObservableEmitter<? super List<NativeAds>> e) {
    NativeAdsManagerNew.getInstance()
        .initAdsNew(this, "YT01N14", new NativeAdsCallbacksNew() {
          @Override
          public void onSuccess(ArrayList<NativeAds> arrayList, String adSource) {

            AnalyticsCore.getInstance().onEvent(getApplicationContext(), "channellist_insert_ad");
            firstAdList = arrayList;
            // Both callbacks must call onNext, or zip never combines; firstAdList is set before
            // emitting so the combiner can read it.
            e.onNext(arrayList);
            e.onComplete();
          }

          @Override
          public void onFailed(String s) {

            e.onNext(new ArrayList<>());
            e.onComplete();
          }
        });
  }


  private void loadNextAD(ObservableEmitter<? super List<NativeAds>> e) {
    NativeAdsManagerNew.getInstance()
        .initAdsNew(this, "YT01N23", new NativeAdsCallbacksNew() {
          @Override
          public void onSuccess(ArrayList<NativeAds> arrayList, String adSource) {

            AnalyticsCore.getInstance().onEvent(getApplicationContext(),"channellist_insert_next_ad",AdsHelper.convertType(adSource));
            secondAdList = arrayList;
            e.onNext(secondAdList);
            e.onComplete();

          }

          @Override
          public void onFailed(String s) {
            e.onNext(new ArrayList<>());
            e.onComplete();

          }
        });
  }


  /**
   * The event is special_click_channel when tag is "特色" and film_click_channel otherwise, with the
   * channel name attached.
   */
  private void gotoPlayer(int position, EPGItem item) {
    AnalyticsCore.getInstance()
        .onEvent(this, "特色".equals(tag) ? "special_click_channel"
            : "film_click_channel", "channel:" + item.getTvName());
    Utils.gotoPlayer(this, position, spItemTag, item.getTv_id(), 1, tag, item.getOnline_url(),"");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Only ads already placed in a slot are resumed; ads never inserted stay null here.
    if (firstAd != null) {
      firstAd.resume();
    }
    if (secondAd != null) {
      secondAd.resume();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    AdsHelperNew.destroyNativeAds(firstAdList);
    AdsHelperNew.destroyNativeAds(secondAdList);
  }
}
