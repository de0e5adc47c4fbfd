/*
 * A response for a granted reward: it extends BaseResponse with a data object holding the award
 * type, the award value and the current value.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

public class ReceiveRewardEntity extends BaseResponse {
    /**
     * Null until set, so callers must check it before reading any award fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * awardValue is an int but currentValue is a String, so adding or comparing the two needs
     * currentValue parsed first.
     */
    public static class DataBean {
        // 奖励类型
        private String awardType;
        // 奖励大小
        private int awardValue;
        // 当前大小
        private String currentValue;

        public int getAwardValue() {
            return awardValue;
        }

        public void setAwardValue(int awardValue) {
            this.awardValue = awardValue;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public String getAwardType() {
            return awardType;
        }

        public void setAwardType(String awardType) {
            this.awardType = awardType;
        }
    }
}
