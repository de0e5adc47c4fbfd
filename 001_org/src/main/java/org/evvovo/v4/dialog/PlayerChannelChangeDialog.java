/*
 * Shows a full-height side panel docked to the right edge, where the user picks a category on the
 * left and a channel on the right, then jumps to that channel and closes the panel. A category
 * click loads the channels for a numeric tag. The 地方 entry instead loads province names, and a
 * click on a province row loads that province's channels. Results are cached in memory by tag or
 * by province. The caller passes the playing channel id through show, which drives the
 * highlighting and the auto-scroll. A five-second RxJava interval closes the panel once ten
 * seconds pass with no touch or fetch.
 */
package org.evvovo.v4.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.brisarex.main.helper.QuickAdapter;
import org.brisarex.main.helper.RxSchedulers;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.yuntu.event.EventMessageHomeReget;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.common.bean.MapEntry;
import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.manager.JumpManager;
import org.evvovo.v4.service.NowTvNewService;
import org.greenrobot.eventbus.EventBus;

/**
 * 直播中间切台滚屏
 */
public class PlayerChannelChangeDialog extends BaseDialog {

    /**
     * Time of the last touch on either list or the last fetch request; the idle timer measures
     * against it.
     */
    private long touchTimeMillis;
    /**
     * Adapter position of the chosen category; the row at this position is drawn in the highlight
     * color.
     */
    private int currentListSelect = 0;
    /**
     * contentId of the channel that is playing, set by show; matching rows are highlighted and
     * scrolled to.
     */
    private int currentTvid;
    private List<MapEntry<Integer, String>> list = new ArrayList<>();
    /**
     * Category column adapter; each entry's key is the tag id passed to getChannelByTag, and its
     * value is the label shown.
     */
    private QuickAdapter<MapEntry<Integer, String>> listAdapter = new QuickAdapter<MapEntry<Integer, String>>(R.layout.recycler_play_channel_tag) {
        @Override
        protected void convert(BaseViewHolder helper, MapEntry<Integer, String> item) {
            helper.setText(R.id.tv_name, item.getValue())
                    .setTextColor(R.id.tv_name, helper.getAbsoluteAdapterPosition() == currentListSelect ? 0xfffe8400 : 0xffffffff)
                    .itemView.setOnClickListener(v -> {
                // Rebinding every row moves the highlight to the new selection. Clearing province
                // stops channel rows from showing the back label again, because channelAdapter's
                // convert only shows it when province is non-empty.
                currentListSelect = helper.getAbsoluteAdapterPosition();
                notifyDataSetChanged();
                province = "";
                // The 地方 entry is matched by its label rather than its key, and it loads province
                // names instead of channels.
                if (item.getValue().equals("地方")) {
                    getContiesList();
                } else {
                    getChannelByTag(item.getKey());
                }
            });
        }
    };
    /**
     * Raw-typed because the right column holds either BaseVideoInfo channel rows or String
     * province rows, whichever the last loader passed to setNewData; convert branches on the
     * runtime type.
     */
    private QuickAdapter channelAdapter = new QuickAdapter<Object>(R.layout.recycler_play_channel_list_land) {
        @Override
        protected void convert(BaseViewHolder holder, Object o) {
            if (o instanceof BaseVideoInfo) {
                BaseVideoInfo info = ((BaseVideoInfo) o);
                holder.setText(R.id.tv_name, info.tvName)
                        .setText(R.id.tv_message, info.title)
                        .setVisible(R.id.tv_message, true)
                        .setTextColor(R.id.tv_name, currentTvid == info.contentId ? 0xfffe8400 : 0xffffffff)
                        .setTextColor(R.id.tv_message, currentTvid != info.contentId ? Color.GRAY : 0xfffe8400)
                        .itemView.setOnClickListener(view -> {
                    EventBus.getDefault().post(new EventMessageHomeReget(5));
                    // If currentListSelect is out of range, the label is null and the logged text
                    // starts with "null,".
                    String currentListTag = list.size() > currentListSelect ? list.get(currentListSelect).getValue() : null;
                    AnalyticsCore.getInstance().onEvent("player_channel_button_detailed", currentListTag + "," + info.tvName);
                    JumpManager.getInstance().jumpChannel(getActivity(), info.contentId);
                    dismiss();
                });
                // While a province's channels are shown, province is non-empty, so binding any row
                // makes the back label visible with the province name.
                if (!TextUtils.isEmpty(province)) {
                    if (mTvBack != null) {
                        mTvBack.setVisibility(View.VISIBLE);
                        mTvBack.setText(province);
                    }
                }
            } else if (o instanceof String) {
                // The name is kept as the view tag, and the click listener reads it back from the
                // clicked view.
                holder.itemView.setTag(R.id.tag_content, o);
                holder.setText(R.id.tv_name, o.toString())
                        .setGone(R.id.tv_message, false)
                        .setTextColor(R.id.tv_name, 0xffffffff)
                        .itemView.setOnClickListener(view -> {
                    // province is set before the fetch, so channel rows bound from the result show
                    // the back label.
                    province = view.getTag(R.id.tag_content).toString();
                    getChannelByProvince(province);
                    if (mTvBack != null) {
                        mTvBack.setVisibility(View.VISIBLE);
                        mTvBack.setText(province);
                    }
                });
            }

        }
    };
    Disposable disposable;
    private List<String> provinceList = new ArrayList<>();
    /**
     * Channel lists cached under the tag id as text (for example "9") or under a province name;
     * both loaders share this map.
     */
    private HashMap<String, List<BaseVideoInfo>> map = new HashMap<>();
    private String province;
    private TextView mTvBack;

    public PlayerChannelChangeDialog() {
        setLayoutId(R.layout.dialog_player_channel_change);
        setWindowBackgroundAlpha(0f);
        notShowNavigation = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted after super.onStart. It gets wrap-content width, full height,
        // right gravity, fullscreen flags and the switcher animation style; setAttributes applies
        // the changed params last.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        window.setWindowAnimations(R.style.player_switcher_dialog_anim);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(lp);
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView view = ((RecyclerView) mViewHolder.getView(R.id.rv_list));
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setAdapter(listAdapter);
        RecyclerView mRvChannel = ((RecyclerView) mViewHolder.getView(R.id.rv_channel));
        mRvChannel.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvChannel.setAdapter(channelAdapter);
        // setNewData and show both trigger a full change that reaches onChanged. Posting defers
        // the scan until the new rows are in place. It then scrolls to the first row whose
        // contentId equals currentTvid; province rows never match.
        channelAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // scroll to the channel that is currently playing
                mRvChannel.post(() -> {
                    List data = channelAdapter.getData();
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            Object d = data.get(i);
                            if (d instanceof BaseVideoInfo) {
                                BaseVideoInfo info = (BaseVideoInfo) d;
                                if (currentTvid == info.contentId) {
                                    mRvChannel.scrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        });
        mTvBack = ((TextView) mViewHolder.getView(R.id.tv_back));
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back hides itself and reloads the province names, served from provinceList when
                // they are already loaded.
                mTvBack.setVisibility(View.GONE);
                getContiesList();
            }
        });

        // Returning false leaves scrolling and clicks unaffected; the listener only refreshes the
        // idle timestamp.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchTimeMillis = System.currentTimeMillis();
                return false;
            }
        });

        mRvChannel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchTimeMillis = System.currentTimeMillis();
                return false;
            }
        });
        // Categories are filled only while the list is empty, so a later view creation keeps them
        // and runs no initial fetch. The first entry (key 9) is loaded right away, with the same
        // 地方 check as the click handler.
        if (list.size() == 0) {
            list.clear();
            list.add(new MapEntry<>(9, "央视"));
            list.add(new MapEntry<>(10, "卫视"));
            list.add(new MapEntry<>(21, "热播"));
            list.add(new MapEntry<>(15, "影视"));
            list.add(new MapEntry<>(14, "地方"));
            list.add(new MapEntry<>(12, "体育"));
            list.add(new MapEntry<>(22, "资讯"));
            list.add(new MapEntry<>(23, "教育"));
            list.add(new MapEntry<>(24, "记录"));
            listAdapter.setNewData(list);
            if (list.size() > 0) {
                MapEntry<Integer, String> dro = list.get(0);
                if (dro.getValue().equals("地方")) {
                    getContiesList();
                } else {
                    getChannelByTag(dro.getKey());
                }
            }
        }
    }

    public void show(FragmentActivity fragment, int currentTvid) {
        // currentTvid must be set before notifyDataSetChanged so that rebinding and the onChanged
        // scroll use the new id; every show restarts the timer.
        this.currentTvid = currentTvid;
        if (channelAdapter != null) {
            channelAdapter.notifyDataSetChanged();
        }
        startTimer();
        super.show(fragment);
    }

    /**
     * Disposing the previous subscription keeps repeated show calls from stacking intervals.
     * Example: the last touch is at t=0. The ticks at 5000 ms and 10000 ms are not more than 10000
     * ms idle, and the tick at 15000 ms dismisses. It only dismisses while the fragment is added.
     */
    private void startTimer() {
        if (disposable != null)
            disposable.dispose();
        Observable.interval(5, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is captured here so the next startTimer or dismissal can
                        // cancel this interval.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (System.currentTimeMillis() - touchTimeMillis > 10000) {
                            if (isAdded())
                                dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The timer is disposed on both dismiss and detach so its ticks stop with the dialog.
     */
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (disposable != null)
            disposable.dispose();
    }

    public void onDetach() {
        super.onDetach();
        if (disposable != null)
            disposable.dispose();
    }

    private void getChannelByTag(int tagid) {
        // A fetch counts as activity for the idle timer. The cache is used only for a non-empty
        // list, so a null or empty response is stored but requested again next time.
        touchTimeMillis = System.currentTimeMillis();
        List<BaseVideoInfo> list = map.get(tagid + "");
        if (list != null && list.size() > 0) {
            channelAdapter.setNewData(list);
            return;
        }
        NetworkHelper.getInstance()
                .obtainRetrofitService(NowTvNewService.class)
                .getChannelForTagid(tagid)
                .subscribe(new RxObserver<MuiltBaseResponse<List<BaseVideoInfo>>>(null) {
                    @Override
                    public void onNext(MuiltBaseResponse<List<BaseVideoInfo>> listMuiltBaseResponse) {
                        // The list is stored under the same text key that the lookup above uses,
                        // then displayed.
                        map.put(tagid + "", listMuiltBaseResponse.data);
                        channelAdapter.setNewData(listMuiltBaseResponse.data);
                    }
                });
    }

    private void getChannelByProvince(String province) {
        // Same cache rule as getChannelByTag, keyed by the province name.
        touchTimeMillis = System.currentTimeMillis();
        List<BaseVideoInfo> list = map.get(province);
        if (list != null && list.size() > 0) {
            channelAdapter.setNewData(list);
            return;
        }
        NetworkHelper.getInstance()
                .obtainRetrofitService(NowTvNewService.class)
                .getContiesVideoList(province)
                .subscribe(new RxObserver<MuiltBaseResponse<List<BaseVideoInfo>>>(null) {
                    @Override
                    public void onNext(MuiltBaseResponse<List<BaseVideoInfo>> listMuiltBaseResponse) {
                        map.put(province, listMuiltBaseResponse.data);
                        channelAdapter.setNewData(listMuiltBaseResponse.data);
                    }
                });
    }

    /**
     * provinceList is replaced by the response data, which may be null; the null check covers that
     * on the next call, and only a non-empty list is reused.
     */
    private void getContiesList() {
        touchTimeMillis = System.currentTimeMillis();
        if (provinceList != null && provinceList.size() > 0) {
            channelAdapter.setNewData(provinceList);
            return;
        }
        NetworkHelper.getInstance()
                .obtainRetrofitService(NowTvNewService.class)
                .getContiesProvince()
                .subscribe(new RxObserver<MuiltBaseResponse<List<String>>>(null) {
                    @Override
                    public boolean hasToast() {
                        return false;
                    }

                    @Override
                    public void onNext(MuiltBaseResponse<List<String>> listMuiltBaseResponse) {
                        provinceList = listMuiltBaseResponse.data;
                        channelAdapter.setNewData(provinceList);
                    }
                });
    }
}
