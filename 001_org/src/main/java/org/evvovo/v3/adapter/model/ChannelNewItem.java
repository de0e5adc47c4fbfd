/*
 * Wraps a recommended-channel entry with a row type for a mixed channel list and with image
 * options that fall back to the live_default drawable. TYPE_ constants pick the row layout; PLAY_
 * constants are a separate set whose values overlap them, for example 1 is both TYPE_TITLE and
 * PLAY_HOT_TOP, so the two sets cannot be told apart by value.
 */
package org.evvovo.v3.adapter.model;

import org.evvovo.common.bean.shortvideo.ShortVideoListBean;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.RsRecommendChannelItem;
import org.melvetor.danmaku.helper.DisplayImageOptions;
import org.melvetor.danmaku.helper.Utils;

public class ChannelNewItem {

    public final static int TYPE_TITLE = 1;

    public final static int TYPE_BIG_VIDEO_ITEM = 2;

    public final static int TYPE_SMALL_VIDEO_ITEM = 3;

    public final static int TYPE_XIAOAI_ITEM = 4;

    public final static int TYPE_DEVIDER = 5;

    public final static int TYPE_NAV = 6;

    public final static int TYPE_GRID = 7;

    public final static int TYPE_MORE = 8;

    public  final static int TYPE_AD_BANNER = 9;

    public  final static int TYPE_XIAOAI_SHORT_VIDEO = 10;

    public final static int TYPE_WORLDCUP = 11;

    public final static int TYPE_AD_BIG = 12;

    public final static int TYPE_SHORT_VIDEO = 13;

    public final static int TYPE_HOT_CHANNEL_ITEM = 14;

    public final static int TYPE_GUESS_LIKE_ITEM = 15;

    /**
     * Play constants; 1, 2, 3, 4, 5, 6 and 10 are also row type values, so the two sets must not
     * share one switch.
     */
    public static final int PLAY_HOT_TOP                    =       1;
    public static final int PLAY_XIAOAI                     =       2;
    public static final int PLAY_VIDEO                      =       3;
    public static final int PLAY_SHIELD                     =       4;
    public static final int PLAY_XIAOAI_SHORT_VIDEO         =       5;
    public static final int PLAY_WORLD_CUP                  =       6;
    public static final int PLAY_SHORT_VIDEO_BOTTOM_MORE    =       10;

    /**
     * Built once per item in the constructor; empty URI, failed load and loading all show
     * live_default.
     */
    public DisplayImageOptions optionProgram;

    public int type;

    /**
     * Not set by the constructor; stays null until assigned directly.
     */
    public ShortVideoListBean.DataBean shortVideoItem;

    public RsRecommendChannelItem channelItem;

    public ChannelNewItem(int type, RsRecommendChannelItem item){
        this.type = type;
        this.channelItem = item;
        optionProgram = Utils.getImageloaderBuilder()
                .showImageForEmptyUri(R.drawable.live_default)
                .showImageOnFail(R.drawable.live_default) // 加载失败，显示的图片
                .showImageOnLoading(R.drawable.live_default)
                .build(); //创建配置过得DisplayImageOption对象
    }


}
