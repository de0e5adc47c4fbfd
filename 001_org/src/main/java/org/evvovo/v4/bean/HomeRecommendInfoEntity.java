/*
 * Response for the home recommend page. It holds campaign ads, hot and favourite channel-guide
 * entries, and titled recommend sections, all as public lists that may be null.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v3.model.TextChainAd;

public class HomeRecommendInfoEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public List<TextChainAd> campaignSecondHalf;
        public List<EpgEntity> hotChannels;
        public List<EpgEntity> favorite;

        public List<RecommendTitleEntity> recommend;
    }

}
