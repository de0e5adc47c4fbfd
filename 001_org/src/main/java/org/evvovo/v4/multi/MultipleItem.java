/*
 * Defines the base list item for a multi-type RecyclerView adapter. Each subclass reports an
 * integer view type through getItemType from MultiItemEntity and a float span size, while this
 * class holds the shared type ids and per-item state. Callers build lists of these items, and an
 * adapter reads them and picks a layout by the type id. Each item also carries a generic payload,
 * a position, a margin position, an exposure flag and a convert tag, which callers set and read
 * directly.
 */
package org.evvovo.v4.multi;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Every entity subclass shown extends this class without a type argument, so in them object is
 * typed as Object.
 */
public abstract class MultipleItem<T> implements MultiItemEntity {

    /**
     * 频道，小
     */
    public final static int Multi_Channel_Small = 1;

    /**
     * 频道，大
     */
    public final static int Multi_Channel_Big = 2;

    /**
     * 频道排行榜
     */
    public final static int Multi_Channel_Ranking_Scroll = 3;

    /**
     * 标题栏
     */
    public final static int Multi_Title_Bar = 5;

    /**
     * 自定义大图(轮播图或者图片)
     */
    public final static int Multi_Big_Banner = 6;

    /**
     * 横向滑动样式
     */
    public final static int Multi_Horizontal_Scroll = 7;


    /**
     * 短视频播放频道界面，标签
     */
    public final static int Multi_Play_Channel_Tip = 60;

    /**
     * 短视频播放频道界面，来源
     */
    public final static int Multi_Play_Channel_From = 61;

    /**
     * 短视频播放频道界面，简介
     */
    public final static int Multi_Play_Channel_Info = 62;

    /**
     * 短视频播放频道界面，主播
     */
    public final static int Multi_Play_Channel_User = 63;

    /**
     * 短视频播放频道界面，直播
     */
    public final static int Multi_Play_Channel_LoveShow = 64;

    /**
     * 短视频播放频道界面，推荐
     */
    public final static int Multi_Play_Channel_Recommend = 65;

    /**
     * 短视频播放频道界面，广告
     */
    public final static int Multi_Play_Channel_Recommend_Ad = 66;

    /**
     * 短视频播放频道界面，更多内容
     */
    public final static int Multi_Play_Channel_Recommend_More = 67;

    /**
     * 短视频播放频道界面，评论
     */
    public final static int Multi_Play_Channel_Comment = 68;

    /**
     * 短视频播放频道界面，空评论
     */
    public final static int Multi_Play_Channel_Comment_Empty = 69;





    /**
     * The ids declared in this class are all distinct, so each type id maps to one item kind. A
     * new id must avoid every value here and also the literal 4 returned by ShortVideoItemEntity.
     */
    public final static int Multi_Horizontal_LoveShow = 33;

    public final static int Multi_Horizontal_AuthorRec = 34;

    public final static int Multi_Horizontal_HotChannel = 35;

    public final static int Multi_Horizontal_GuessLike = 36;

    public final static int Multi_Horizontal_VideoHall = 37;

    /**
     * 以此类型为标识符，一个分组中有一个大的封面，其它为小封面
     * 此种类型需要手动控制分组是如何排列的
     */
    public final static int Multi_One_Big_Gird = 38;

    public final static int Multi_Line = 31;

    public final static int Multi_BottomMore_SmallVideo = 32;


    /**
     * 广告，大图，模板
     */
    public final static int Multi_Ad_Big = 12;

    public final static int Multi_Ad_banner = 13;

    public final static int Multi_Ad_Other = 14;

    /**
     * 阅读全文
     */
    public final static int Multi_Ad_ReadMore = 15;

    /**
     * 频道广告
     */
    public final static int Multi_Ad_Channel = 16;

    /**
     * 任务中的视频列表
     */
    public final static int Multi_Task_GroupTitle = 53;

    /**
     * 任务列表
     */
    public final static int Multi_Task_Info = 54;

    /**
     * 任务列表->更多
     */
    public final static int Multi_Task_InfoMore = 55;

    /**
     * 钱包->赚钱
     */
    public final static int Multi_Wallet_Money_Title = 56;

    /**
     * 钱包->赚钱->已赚下方
     */
    public final static int Multi_Wallet_Money_Info = 57;

    /**
     * 底部更多(视频)
     */
    public final static int Multi_Bottom_More_Short = 42;

    /**
     * 底部更多(直播)
     */
    public final static int Multi_Bottom_More_LoveShow = 43;

    /**
     * 首页频道列表
     */
    public final static int Multi_Grid_Home_ChannelList = 52;


    /****************************************************************************
     * ***********************************************************************************
     * 这里的分界线是其它类型，类型区间为[1000,1100)
     ****************************************************************************
     * ***********************************************************************************/


    /**
     * focus界面top包含了推荐/关注，以及对应的已安装empty页面
     */
    public final static int Multi_Other_FocusPageTop = 1001;

    /**
     * focus界面top包含了推荐/关注，以及对应的已安装empty页面
     */
    public final static int Multi_Other_FocusEmptyRecommenVideo = 1002;

    /**
     * These three ids fall inside the [1000,1100) range noted above, as do 1001 and 1002.
     */
    public final static int Multi_Other_1 = 1021;

    public final static int Multi_Other_2 = 1022;

    public final static int Multi_Other_3 = 1023;

    /**
     * data不为空!
     */
    public boolean hasData() {
        // Defaults to true. AdZTBannerMultiEntity overrides it to return false when ads are
        // blocked or its list is null or empty, so callers can test whether an item has content.
        return true;
    }

    /**
     * 是否已经曝光了
     */
    public boolean isExposured;

    /**
     * Set by the one-argument constructor; it stays null when the no-argument constructor is used.
     */
    public T object;

    public int pos;

    public int marginPos;

    /**
     * Subclasses here return 1 for most items and 0.5 for ChannelSmallMultiEntity, half the span
     * of the others.
     */
    public abstract float getSpanSize();

    public MultipleItem() {

    }

    public MultipleItem(T t) {
        object = t;
    }

    public String convertTag;

    /**
     * Returns this item, typed as the raw MultipleItem, so the call can be chained after a
     * constructor.
     */
    public MultipleItem setConvertTag(String tag) {
        this.convertTag = tag;
        return this;
    }
}
