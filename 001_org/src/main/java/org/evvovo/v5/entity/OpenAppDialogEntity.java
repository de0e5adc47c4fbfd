/*
 * Holds the open-app popup reply. data has a single member, recentIncome, whose six strings fill
 * one popup. Each value is stored as received and is null until set, and no formatting or
 * conversion happens here.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 打开应用弹窗: the popups shown on opening the app, such as recent income.
 */
public class OpenAppDialogEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private RecentIncomeBean recentIncome;

        public RecentIncomeBean getRecentIncome() {
            return recentIncome;
        }

        public void setRecentIncome(RecentIncomeBean recentIncome) {
            this.recentIncome = recentIncome;
        }

        /** 近期收益: texts, picture and the withdrawn income in fen. */
        public static class RecentIncomeBean {
            private String pic;
            private String title;
            private String subTitle;
            /**
             * Showing this amount in yuan needs parsing and dividing by 100. For example, "1250"
             * becomes 12.50.
             */
            private String withdrawalIncome;
            /**
             * btnJump and btnNotRemind hold strings only. Any action tied to them lives outside
             * this class.
             */
            private String btnJump;
            private String btnNotRemind;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getWithdrawalIncome() {
                return withdrawalIncome;
            }

            public void setWithdrawalIncome(String withdrawalIncome) {
                this.withdrawalIncome = withdrawalIncome;
            }

            public String getBtnJump() {
                return btnJump;
            }

            public void setBtnJump(String btnJump) {
                this.btnJump = btnJump;
            }

            public String getBtnNotRemind() {
                return btnNotRemind;
            }

            public void setBtnNotRemind(String btnNotRemind) {
                this.btnNotRemind = btnNotRemind;
            }

        }
    }
}
