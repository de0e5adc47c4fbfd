/*
 * Holds only the updated luck total in data, as an int that stays 0 until its setter runs. No
 * change amount is carried.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 领取幸运值: the luck value after receiving.
 */
public class ReceiveLuckEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int userLuck;

        public int getUserLuck() {
            return userLuck;
        }

        public void setUserLuck(int userLuck) {
            this.userLuck = userLuck;
        }

    }
}
