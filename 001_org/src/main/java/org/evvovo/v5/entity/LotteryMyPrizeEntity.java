/*
 * Each list entry reuses the Prize type of the draw reply, so any change to that class changes
 * this list too. The list is null until set.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 我的奖品: one page of the prizes the user has won.
 */
public class LotteryMyPrizeEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<LotteryRewardEntity.DataBean.Prize> list;

        public java.util.List<LotteryRewardEntity.DataBean.Prize> getList() {
            return list;
        }

        public void setList(java.util.List<LotteryRewardEntity.DataBean.Prize> list) {
            this.list = list;
        }

    }
}
