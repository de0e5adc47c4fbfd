/*
 * Holds a response whose data block groups four lists: news articles, video articles, banners and
 * games. Each game carries its own list of live channels. All fields are public and have no logic,
 * so whatever fills them from the response sets them directly, and callers read them with no
 * checks. Any list can be null when its key is absent, so readers must check before they iterate.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;

public class A8HeaderEntity extends BaseResponse {

    /**
     * Holds the four groups of content. It stays null if the response has no data block.
     */
    public DataBean data;

    public static class DataBean {
        public List<NewsBean> news;
        public List<VideoBean> video;
        /**
         * Elements are typed only as Object, so callers must check and cast each entry before use.
         */
        public List<?> banner;
        public List<GameBean> game;

        public static class NewsBean {
            /**
             * Declared as long here, while the same key in VideoBean is an int.
             */
            public long index;
            public String url;
            public String summary;
            public String source;
            public String description;
            public String newsId;
            public String leagueName;
            public String hash;
            public boolean lottery;
            public String playType;
            public int priority;
            public boolean original;
            public int pubTime;
            public int category;
            public int comment;
            public int read;
            public boolean top;
            public boolean redirect;
            public boolean first;
            public int leagueId;
            public String title;
            public boolean hasVideo;
            public String image;
            public String topicDesc;
            public int topicId;
            public String topicLogo;
            public String topicTitle;
            /**
             * Entries are untyped here, whereas VideoBean parses the same key into VideosBean
             * entries with a url and a thumb.
             */
            public List<?> videos;
        }

        public static class VideoBean {
            public int index;
            public String url;
            public String summary;
            public String newsId;
            public String source;
            public int priority;
            public boolean original;
            public int pubTime;
            public int category;
            public int comment;
            public int read;
            public boolean top;
            public int leagueId;
            public boolean redirect;
            public String leagueName;
            public String hash;
            public boolean first;
            public String title;
            public boolean hasVideo;
            /**
             * Each entry pairs a video address with its thumbnail address.
             */
            public List<VideosBean> videos;
            public static class VideosBean {
                public String url;
                public String thumb;

            }
        }

        public static class GameBean {
            public String leagueType;
            public int nShowScore;
            public String awayTeamName;
            public String awayTeamId;
            public boolean hot;

            public String sinaMatchDataUrl;
            public String sinaMatchOddsUrl;
            public String gameId;
            public String homeTeamId;
            public boolean hasJC;
            public int type;
            public long beginTime;
            public int typeStatus;
            public boolean liveLiteral;
            public String channelNames;
            public String awayTeamLogo;
            public int follow;
            public String recommend;
            public int newsStatus;
            public String homeTeamLogo;
            public String homeTeamName;

            public int homeScore;
            public int awayScore;
            public int status;
            public int league;
            public String leagueName;
            public String officialNum;
            public String Title;
            public boolean onFire;
            public int visit;
            public String s;
            public String t;
            public String tvChannel;
            /**
             * Untyped lists, so callers must cast each element.
             */
            public List<?> players;
            public List<?> rooms;
            /**
             * The channels on which this game can be watched. Each entry carries a separate
             * address and play status for each platform, plus start and end values given both as
             * strings and as longs.
             */
            public List<LiveChannelsBean> liveChannels;


            public static class LiveChannelsBean {
                public int tvid;
                public int minVer;
                public String from;
                public String videoType;
                public int isShow;
                public String android_down;
                public int android_play_status;
                public String ios_down;
                public int ios_play_status;
                public String url;
                public String channelName;
                public String endDate;
                public String startDate;
                public String ios_url;
                public String android_url;
                public long endTime;
                public long startTime;
                public int cf;
                public int cst;
                public String index;
                public int platform;
            }
        }
    }
}
