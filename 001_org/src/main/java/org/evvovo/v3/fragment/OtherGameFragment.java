/*
 * Lists the channels of one tag, leaving out blocked channels, and may reserve one row for a
 * native ad. The reserved row is an EPGItem whose tv id is -100, and onItemClick tells ad rows
 * from channel rows by that id. The ad request is sent before the list is filled.
 * updateViewWithAds inserts the reserved row, and updateAdsView later puts the loaded ad into it.
 */
package org.evvovo.v3.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.evvovo.fungolive.R;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.NativeAdsManager;
import org.melvetor.danmaku.adapter.ChannelListAdapter;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;

/**
 * The "other games" tab of GameChannelActivity: the game channels (tag 游戏) as ChannelListActivity
 * lists a tag, with one native-ad row in the first eight rows (OtherGameFragmentClosure fills or
 * drops it); a channel opens the player.
 */
public class OtherGameFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "游戏";

    List<EPGItem> itemBeans = new ArrayList<EPGItem>();
    NativeAds ad;
    EPGItem adsEpg;
    /**
     * Holds -1 until a slot is drawn. It is kept across view recreation, so a rebuilt list puts
     * the ad at the same slot.
     */
    int adPos = -1;
    /**
     * Reset on every onCreateView because itemBeans is rebuilt there.
     */
    private boolean isAdsAdded = false;
    private ChannelListAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_game, container, false);
        ListView listView = (ListView) view.findViewById(R.id.other_game_list);
        listAdapter = new ChannelListAdapter(getActivity(), itemBeans, listView);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        // When ads are blocked or the config says not to show them, adsEpg stays null and no row
        // is reserved.
        if (!AdsHelper.isBlockAds() && AdsHelper.getIsShow(1, CommonCache.serverConfig.ch_list_native_ads, 100)) {
            // A marker row with a loading caption. Its tv id of -100 is what onItemClick checks,
            // and the other fields are filler.
            adsEpg = new EPGItem("即将载入", -100, "即将载入", "即将载入", 0L, 0L, 0, "",
                    "", 0.0, "", "", "", 0, 1, "", "");
            SparseArray<String> pos = NativeAdsManager.getInstance().initPos("AD_POS_ID_PLACEHOLDER", "AD_APP_ID_PLACEHOLDER");
            NativeAdsManager.getInstance().initAds(getActivity(), pos, new OtherGameFragmentClosure(this));
        }
        // Cleared first because the fragment keeps the list across view recreation.
        itemBeans.clear();
        isAdsAdded = false;
        for (EPGItem item : Utils.getEpgByTag(getActivity(), TAG)) {
            if (!Utils.isBlockCh(item.getTv_id())) {
                itemBeans.add(item);
            }
        }
        updateViewWithAds();
        return view;
    }

    /** Puts the ad row in once (at a random slot of the first eight), then refreshes the list. */
    void updateViewWithAds() {
        if (!isAdsAdded && adsEpg != null) {
            // Caps the slot at 7. With eight or more channels, nextInt(bound + 1) yields 0 to 7.
            // With 3 channels bound is 3 and the slot is 0 to 3, where 3 puts the ad last.
            int bound = itemBeans.size() > 7 ? 7 : itemBeans.size();
            if (adPos == -1) {
                adPos = new Random().nextInt(bound + 1);
            }
            itemBeans.add(adPos, adsEpg);
            isAdsAdded = true;
        }
        listAdapter.notifyDataSetChanged();
    }

    /** Shows the loaded ad in the row kept for it. */
    void updateAdsView() {
        // Does nothing before a slot is reserved or before the adapter exists. updateView redraws
        // only the ad row.
        if (adPos != -1 && listAdapter != null) {
            itemBeans.set(adPos, adsEpg);
            listAdapter.ad = ad;
            listAdapter.updateView(adPos);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EPGItem item = itemBeans.get(position);
        // The marker id means the row is the ad, so the tap goes to the ad rather than the player.
        if (item.getTv_id() == -100) {
            if (ad != null) {
                ad.onClick(view, "游戏频道列表");
            }
        } else {
            MobclickAgent.onEvent(getActivity(), "channel_info_version2", item.getTvName());
            // Opens the player with the channel's id, this tag and its online URL.
            Utils.gotoPlayer(getActivity(), item.getTv_id(), 1, TAG, item.getOnline_url());
        }
    }
}
