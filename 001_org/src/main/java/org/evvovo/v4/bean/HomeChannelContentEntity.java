/*
 * Response for a home channel page that groups campaign ads, several recommend groups and an
 * author group into one nested payload. Each level has a toString that prints its parts for
 * logging.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.v3.model.TextChainAd;

public class HomeChannelContentEntity extends BaseResponse {

    public DataBean data;

    @Override
    public String toString() {
        // Delegates to DataBean.toString, so a null data prints as the word null.
        return "HomeChannelContentEntity{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        public List<TextChainAd> campaignSecondHalf;
        public RecommendGroupEntity hotChannels;
        public RecommendGroupEntity favorite;
        public List<RecommendGroupEntity> recommend;
        public RecommendGroupEntity channelModule;
        public RecommendAuthorGroupEntity authorRec;

        @Override
        public String toString() {
            // Lists the fields in declaration order; nested groups and lists print through their
            // own toString.
            return "DataBean{" +
                    "campaignSecondHalf=" + campaignSecondHalf +
                    ", hotChannels=" + hotChannels +
                    ", favorite=" + favorite +
                    ", recommend=" + recommend +
                    ", channelModule=" + channelModule +
                    ", authorRec=" + authorRec +
                    '}';
        }
    }

}
