package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 畅享卡到期时间: the due date of the user's enjoy card (a date string, empty when there is none).
 */
public class EnjoyCardDueEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Empty means there is no card, so check for both null and empty before parsing the date.
         */
        private String due;

        public String getDue() {
            return due;
        }

        public void setDue(String due) {
            this.due = due;
        }

    }
}
