/*
 * Models a channel-content response as public fields: a success flag, a numeric code and an error
 * message around a DataBean payload. DataBean groups category entries, recommend sections that
 * each hold a list of ChannelContentItem, text-chain ad slots, and two lists of channel entries
 * for favorites and hot channels. None of these types parses or checks anything; other code fills
 * and reads their fields directly.
 */
package org.evvovo.v3.model;

import java.util.List;

public class ChannelContentEntity {

    public boolean success;
    public DataBean data;
    public String errorMessage;
    public int code;

    /**
     * Any list here may be null when the payload leaves it out, because nothing in this class
     * assigns a default.
     */
    public static class DataBean {

        public int favoriteTime;
        public int hotChannelsTime;
        public int recommendTime;

        public List<ChannelCateListBean> channelCateList;

        /**
         * 推荐列表
         */
        public List<RecommendBean> recommend;


        public List<TextChainAd> campaignSecondHalf;
        /**
         * A single ad slot, unlike campaignSecondHalf, which is a list of them.
         */
        public TextChainAd campaignChannelCatePos7;


        public List<HotChannelsBean> favorite;
        public List<HotChannelsBean> hotChannels;

        public static class ChannelCateListBean {

            public String icon;
            public String cateName;
            public int cateId;
        }

        public static class RecommendBean {
            public String id;
            public String pic;
            public String title;
            public String subTitle;
            public String clickMore;
            public String minAndroidVersion;
            public String minIosVersion;
            public String area;
            public String complianceMode;
            /**
             * minExp and minPoints are ints here, while ChannelContentItem keeps the same
             * thresholds as Strings, so moving values between the two types needs a conversion.
             */
            public int minExp;
            public int minPoints;
            public List<ChannelContentItem> contents;


            /**
             * These flags are plain fields with no link to the other fields; whoever fills the
             * bean must set them, and both start as false.
             */
            public boolean hasBlock;
            public boolean showClickMore;

            public String getTitle() {
                return title;
            }


            public String getClickMore() {
                return clickMore;
            }

        }


        public static class HotChannelsBean {
            /**
             * tv_id is an int, while the time fields and most others are Strings, so times such as
             * start_time and end_time are not parsed here.
             */
            public int tv_id;
            public String epg_title;
            public String title;
            public int percent;
            public String tv_type;
            public String flag1;
            public String start_time;
            public String back_html;
            public String icon_url2;
            public String tv_name;
            public String frequency;
            public String frameurl;
            public List<String> tags;
            public String minVersionAndroid;
            public String tv_name_py;
            public String rating;
            public String end_time;
            public String icon_url;
            public String back_url;
            public String stream_url;
            public String icon_url3;
            public String showEpg;
            public String tv_name_py_abb;
            public String minVersionIphone;
            public String minVersionIpad;

            /**
             * Unlike the public fields around it, watchNum is private and has only a getter, so
             * code outside this class cannot assign it directly and reads 0 unless it is filled
             * some other way.
             */
            private int watchNum;

            public int getWatchNum() {
                return watchNum;
            }

            public String getRating() {
                return rating;
            }

            public String getTitle() {
                return title;
            }

            public int getTv_id() {
                return tv_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getTv_name() {
                return tv_name;
            }

            public String getFrameurl() {
                return frameurl;
            }

            public String getBack_url() {
                return back_url;
            }

        }
    }
}
