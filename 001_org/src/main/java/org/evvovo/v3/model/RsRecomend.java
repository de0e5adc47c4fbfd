package org.evvovo.v3.model;

import java.util.List;

/**
 * Groups seven sections of a recommendation result. Four are lists (channelCates, recommend,
 * hotChannels, history), one is an RsRecommendHeadlines, and two are separate TextChainAd values.
 * Every field is null until its setter runs. The getters hand back the stored reference, so edits
 * to a returned list change this object.
 */
public class RsRecomend {
    private List<ChannelCates> channelCates;
    private List<RsRecommendChannel> recommend;
    private List<HotChannelsItem> hotChannels;
    private List<RsRecommendHistory> history;
    private RsRecommendHeadlines headlines;
    private TextChainAd campaignChannelCatePos7;
    private TextChainAd campaignSecondHalf;

    /**
     * Returns the stored list itself, or null when it was never set, so callers must check it
     * before iterating.
     */
    public List<ChannelCates> getChannelCates() {
        return channelCates;
    }

    public void setChannelCates(List<ChannelCates> channelCates) {
        this.channelCates = channelCates;
    }

    public List<RsRecommendChannel> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RsRecommendChannel> recommend) {
        this.recommend = recommend;
    }

    public List<HotChannelsItem> getHotChannels() {
        return hotChannels;
    }

    public void setHotChannels(List<HotChannelsItem> hotChannels) {
        this.hotChannels = hotChannels;
    }

    public List<RsRecommendHistory> getHistory() {
        return history;
    }

    public void setHistory(List<RsRecommendHistory> history) {
        this.history = history;
    }

    public RsRecommendHeadlines getHeadlines() {
        return headlines;
    }

    public void setHeadlines(RsRecommendHeadlines headlines) {
        this.headlines = headlines;
    }

    /**
     * Both campaign fields share the TextChainAd type but are stored and read independently;
     * setting one leaves the other unchanged.
     */
    public TextChainAd getCampaignChannelCatePos7() {
        return campaignChannelCatePos7;
    }

    public void setCampaignChannelCatePos7(TextChainAd campaignChannelCatePos7) {
        this.campaignChannelCatePos7 = campaignChannelCatePos7;
    }

    public TextChainAd getCampaignSecondHalf() {
        return campaignSecondHalf;
    }

    public void setCampaignSecondHalf(TextChainAd campaignSecondHalf) {
        this.campaignSecondHalf = campaignSecondHalf;
    }
}
