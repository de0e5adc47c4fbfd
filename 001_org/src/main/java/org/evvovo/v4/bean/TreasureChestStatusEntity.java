/*
 * Response giving treasure-chest status. The nested payload holds four values behind getters and
 * setters, and data is null when the payload is absent.
 */
package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;

public class TreasureChestStatusEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        private int codeId;
        /**
         * The only long among the four; the others are ints, and all default to zero.
         */
        private long nextOpenTime;
        private int awardPoint;
        /**
         * Stored as given, with no comparison against awardPoint or any other value here.
         */
        private int threshold;

        public int getCodeId() {
            return codeId;
        }

        public void setCodeId(int codeId) {
            this.codeId = codeId;
        }

        public long getNextOpenTime() {
            return nextOpenTime;
        }

        public void setNextOpenTime(long nextOpenTime) {
            this.nextOpenTime = nextOpenTime;
        }

        public int getAwardPoint() {
            return awardPoint;
        }

        public void setAwardPoint(int awardPoint) {
            this.awardPoint = awardPoint;
        }

        public int getThreshold() {
            return threshold;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }
    }
}
