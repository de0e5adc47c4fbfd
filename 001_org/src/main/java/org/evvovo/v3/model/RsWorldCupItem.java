/*
 * Holds a response with an int error_code and a list of WorldCupItem match entries. Each
 * WorldCupItem carries teams, logos, scores, a begin time, league and status numbers, and its own
 * list of LiveChannel entries. Every field goes through a plain getter and setter that stores or
 * returns the value without checks or copies. The toString methods nest: the response appends the
 * data list's text, and each match prints its channels through Arrays.toString, which calls
 * LiveChannel.toString on each element.
 */
package org.evvovo.v3.model;

import java.util.Arrays;
import java.util.List;

public class RsWorldCupItem {
    /**
     * getData returns this exact reference, so changes made through it alter this response; it is
     * null until setData runs.
     */
    private List<WorldCupItem> data;
    /**
     * An int that reads 0 until set, so an absent value and an explicit 0 look the same.
     */
    private int error_code;

    /**
     * Prints null for data when data is null, for example when the payload has no data
     * field.
     */
    @Override
    public String toString() {
        return "RsWorldCupItem{" +
                "data=" + data +
                ", error_code=" + error_code +
                '}';
    }

    public List<WorldCupItem> getData() {
        return data;
    }

    public void setData(List<WorldCupItem> data) {
        this.data = data;
    }
    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * An inner, non-static class, so each instance holds a hidden link to an enclosing
     * RsWorldCupItem, and code elsewhere must create it as outer.new WorldCupItem().
     */
    public class WorldCupItem {
        private int leagueType;
        private String recommend;
        /**
         * May be null; getLiveChannels returns it unchecked, so a caller that iterates it must
         * test for null first.
         */
        private List<LiveChannel> liveChannels;
        /**
         * hot, onFire, hasJC and liveLiteral are independent booleans that start false; no code
         * here derives one from another.
         */
        private boolean hot;
        private String title;
        private int type;
        private String sinaMatchDataUrl;
        private String leagueName;
        private String officialNum;
        /**
         * Both scores are ints defaulting to 0, so a match whose scores were never set reads 0 to
         * 0, the same as a real goalless score.
         */
        private int awayScore;
        private String awayTeamLogo;
        /**
         * A long that reads 0 until set; the code here applies no unit or time zone to it.
         */
        private long beginTime;
        private String homeTeamLogo;
        /**
         * gameId and awayTeamId are strings, while league, leagueType and type are ints; their
         * values are stored without range checks.
         */
        private String gameId;
        private int homeScore;
        private int league;
        /**
         * typeStatus, newsStatus and status are three separate ints; setting one does not touch
         * the others.
         */
        private int typeStatus;
        private boolean onFire;
        private String s;
        private String t;
        private boolean hasJC;
        private boolean liveLiteral;
        /**
         * A single string kept apart from the liveChannels list, and no code here keeps the two
         * consistent.
         */
        private String channelNames;
        private String awayTeamName;
        private String homeTeamName;
        private int visit;
        private int newsStatus;
        private String awayTeamId;
        private int status;

        public int getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(int leagueType) {
            this.leagueType = leagueType;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this match.
         */
        public List<LiveChannel> getLiveChannels() {
            return liveChannels;
        }

        /**
         * Stores the given reference as is, and accepts null.
         */
        public void setLiveChannels(List<LiveChannel> liveChannels) {
            this.liveChannels = liveChannels;
        }

        public boolean isHot() {
            return hot;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSinaMatchDataUrl() {
            return sinaMatchDataUrl;
        }

        public void setSinaMatchDataUrl(String sinaMatchDataUrl) {
            this.sinaMatchDataUrl = sinaMatchDataUrl;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getOfficialNum() {
            return officialNum;
        }

        public void setOfficialNum(String officialNum) {
            this.officialNum = officialNum;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }

        public String getAwayTeamLogo() {
            return awayTeamLogo;
        }

        public void setAwayTeamLogo(String awayTeamLogo) {
            this.awayTeamLogo = awayTeamLogo;
        }

        /**
         * Returns the raw long, so a caller formatting it must pick the unit and zone itself.
         */
        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public String getHomeTeamLogo() {
            return homeTeamLogo;
        }

        public void setHomeTeamLogo(String homeTeamLogo) {
            this.homeTeamLogo = homeTeamLogo;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public int getLeague() {
            return league;
        }

        public void setLeague(int league) {
            this.league = league;
        }

        public int getTypeStatus() {
            return typeStatus;
        }

        public void setTypeStatus(int typeStatus) {
            this.typeStatus = typeStatus;
        }

        public boolean isOnFire() {
            return onFire;
        }

        public void setOnFire(boolean onFire) {
            this.onFire = onFire;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public boolean isHasJC() {
            return hasJC;
        }

        public void setHasJC(boolean hasJC) {
            this.hasJC = hasJC;
        }

        public boolean isLiveLiteral() {
            return liveLiteral;
        }

        public void setLiveLiteral(boolean liveLiteral) {
            this.liveLiteral = liveLiteral;
        }

        public String getChannelNames() {
            return channelNames;
        }

        public void setChannelNames(String channelNames) {
            this.channelNames = channelNames;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public int getVisit() {
            return visit;
        }

        public void setVisit(int visit) {
            this.visit = visit;
        }

        public int getNewsStatus() {
            return newsStatus;
        }

        public void setNewsStatus(int newsStatus) {
            this.newsStatus = newsStatus;
        }

        public String getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(String awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Prints null for liveChannels when liveChannels is null.
         */
        @Override
        public String toString() {
            return "WorldCupItem{" +
                    "leagueType=" + leagueType +
                    ", recommend='" + recommend + '\'' +
                    ", liveChannels=" + Arrays.toString(liveChannels == null ? null : liveChannels.toArray()) +
                    ", hot=" + hot +
                    ", title='" + title + '\'' +
                    ", type=" + type +
                    ", sinaMatchDataUrl='" + sinaMatchDataUrl + '\'' +
                    ", leagueName='" + leagueName + '\'' +
                    ", officialNum='" + officialNum + '\'' +
                    ", awayScore=" + awayScore +
                    ", awayTeamLogo='" + awayTeamLogo + '\'' +
                    ", beginTime=" + beginTime +
                    ", homeTeamLogo='" + homeTeamLogo + '\'' +
                    ", gameId='" + gameId + '\'' +
                    ", homeScore=" + homeScore +
                    ", league=" + league +
                    ", typeStatus=" + typeStatus +
                    ", onFire=" + onFire +
                    ", s='" + s + '\'' +
                    ", t='" + t + '\'' +
                    ", hasJC=" + hasJC +
                    ", liveLiteral=" + liveLiteral +
                    ", channelNames='" + channelNames + '\'' +
                    ", awayTeamName='" + awayTeamName + '\'' +
                    ", homeTeamName='" + homeTeamName + '\'' +
                    ", visit=" + visit +
                    ", newsStatus=" + newsStatus +
                    ", awayTeamId='" + awayTeamId + '\'' +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Also an inner, non-static class, so it needs an enclosing RsWorldCupItem to be built. Its
     * fields have no access modifier, so any class in org.evvovo.v3.model can read or write them
     * directly and bypass the accessors below.
     */
    public class LiveChannel {
        /**
         * startTime and endTime are longs while startDate and endDate are strings; the two forms
         * are stored separately, and nothing here converts between them.
         */
        long startTime;
        long endTime;
        int tvid;
        String startDate;
        String channelName;
        String endDate;
        String from;
        String videoType;
        String index;
        /**
         * The platform-specific values come in pairs (play status, url, down), one field per
         * platform; setting the Android one leaves the iOS one unchanged.
         */
        int ios_play_status;
        int android_play_status;
        int cst;
        String android_url;
        String ios_url;
        String android_down;
        String ios_down;
        /**
         * cf, middlePge, isShow, platform and minVer are ints defaulting to 0, taken without range
         * checks; isShow accepts any int, not only 0 or 1.
         */
        int cf;
        int middlePge;
        int isShow;
        int platform;
        int minVer;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getTvid() {
            return tvid;
        }

        public void setTvid(int tvid) {
            this.tvid = tvid;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public int getIos_play_status() {
            return ios_play_status;
        }

        public void setIos_play_status(int ios_play_status) {
            this.ios_play_status = ios_play_status;
        }

        public int getAndroid_play_status() {
            return android_play_status;
        }

        public void setAndroid_play_status(int android_play_status) {
            this.android_play_status = android_play_status;
        }

        public int getCst() {
            return cst;
        }

        public void setCst(int cst) {
            this.cst = cst;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public String getAndroid_down() {
            return android_down;
        }

        public void setAndroid_down(String android_down) {
            this.android_down = android_down;
        }

        public String getIos_down() {
            return ios_down;
        }

        public void setIos_down(String ios_down) {
            this.ios_down = ios_down;
        }

        public int getCf() {
            return cf;
        }

        public void setCf(int cf) {
            this.cf = cf;
        }

        public int getMiddlePge() {
            return middlePge;
        }

        public void setMiddlePge(int middlePge) {
            this.middlePge = middlePge;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public int getMinVer() {
            return minVer;
        }

        public void setMinVer(int minVer) {
            this.minVer = minVer;
        }

        @Override
        public String toString() {
            return "LiveChannel{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", tvid=" + tvid +
                    ", startDate='" + startDate + '\'' +
                    ", channelName='" + channelName + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", from='" + from + '\'' +
                    ", videoType='" + videoType + '\'' +
                    ", index='" + index + '\'' +
                    ", ios_play_status=" + ios_play_status +
                    ", android_play_status=" + android_play_status +
                    ", cst=" + cst +
                    ", android_url='" + android_url + '\'' +
                    ", ios_url='" + ios_url + '\'' +
                    ", android_down='" + android_down + '\'' +
                    ", ios_down='" + ios_down + '\'' +
                    ", cf=" + cf +
                    ", middlePge=" + middlePge +
                    ", isShow=" + isShow +
                    ", platform=" + platform +
                    ", minVer=" + minVer +
                    '}';
        }
    }
}
