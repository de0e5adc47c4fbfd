/*
 * Holds the activity reply. Its data wrapper has just one member, extra, whose eight strings are
 * stored as received and are null until set. Nothing here decides which text or picture is shown.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 抽奖活动: the activity and the texts of its result popup (extra).
 */
public class LotteryEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Extra extra;

        public Extra getExtra() {
            return extra;
        }

        public void setExtra(Extra extra) {
            this.extra = extra;
        }

        public static class Extra {
            /**
             * rewardLuck is kept as a String even if it reads as a number, and no parsing happens
             * here.
             */
            private String rewardLuck;
            /**
             * winPic and notWinPic are two alternative pictures, one for a winning result and one
             * for a losing result. Nothing in this class chooses between them.
             */
            private String winPic;
            private String notWinPic;
            /**
             * getNow, getDouble, getLuck and getLater are field names, so their accessors read
             * getGetNow, getGetDouble, getGetLuck and getGetLater. They only return strings and
             * trigger no action.
             */
            private String getNow;
            private String getDouble;
            private String getLuck;
            private String getLater;
            private String dontGiveUp;

            public String getRewardLuck() {
                return rewardLuck;
            }

            public void setRewardLuck(String rewardLuck) {
                this.rewardLuck = rewardLuck;
            }

            public String getWinPic() {
                return winPic;
            }

            public void setWinPic(String winPic) {
                this.winPic = winPic;
            }

            public String getNotWinPic() {
                return notWinPic;
            }

            public void setNotWinPic(String notWinPic) {
                this.notWinPic = notWinPic;
            }

            public String getGetNow() {
                return getNow;
            }

            public void setGetNow(String getNow) {
                this.getNow = getNow;
            }

            public String getGetDouble() {
                return getDouble;
            }

            public void setGetDouble(String getDouble) {
                this.getDouble = getDouble;
            }

            public String getGetLuck() {
                return getLuck;
            }

            public void setGetLuck(String getLuck) {
                this.getLuck = getLuck;
            }

            public String getGetLater() {
                return getLater;
            }

            public void setGetLater(String getLater) {
                this.getLater = getLater;
            }

            public String getDontGiveUp() {
                return dontGiveUp;
            }

            public void setDontGiveUp(String dontGiveUp) {
                this.dontGiveUp = dontGiveUp;
            }

        }
    }
}
