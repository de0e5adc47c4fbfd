/*
 * Models a withdrawal configuration response: one Data object holds a list of ConfigList options
 * and an integer withdrawalAmount. Every field is private, so a mapper that fills it has to use
 * the setters or set the fields by reflection. Each ConfigList also carries a selected flag that
 * starts false and changes only through setSelected.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 *  提现配置
 */

public class WithdrawalConfEntity extends BaseResponse {

    /**
     * Stays null until setData is called, so getData returns null for a response that carried no
     * data.
     */
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Null until setConfigList runs; getConfigList returns this same list reference rather
         * than a copy.
         */
        private List<ConfigList> configList;
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int withdrawalAmount;

        public void setConfigList(List<ConfigList> configList) {
            this.configList = configList;
        }

        public List<ConfigList> getConfigList() {
            return configList;
        }

        public void setWithdrawalAmount(int withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }

        public int getWithdrawalAmount() {
            return withdrawalAmount;
        }

        /**
         * One withdrawal option; its numeric fields default to 0 and its strings to null until
         * they are set.
         */
        public static class ConfigList {

            private String condition;
            private String desc;
            private int frequency;
            private int minContinueSignInDay;
            private int minExp;
            /**
             * The only long field here, with a wider range than the int counters beside it.
             */
            private long userNum;
            private int withdrawMoney;
            private String withdrawalRemarks;
            /**
             * Starts false on each new instance, so every option begins unselected until
             * setSelected(true) is called.
             */
            private boolean selected = false;


            public void setWithdrawMoney(int withdrawMoney) {
                this.withdrawMoney = withdrawMoney;
            }

            public int getWithdrawMoney() {
                return withdrawMoney;
            }

            public void setFrequency(int frequency) {
                this.frequency = frequency;
            }

            public int getFrequency() {
                return frequency;
            }

            public void setUserNum(long userNum) {
                this.userNum = userNum;
            }

            public long getUserNum() {
                return userNum;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getCondition() {
                return condition;
            }


            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getDesc() {
                return desc;
            }

            public void setMinExp(int minExp) {
                this.minExp = minExp;
            }

            public int getMinExp() {
                return minExp;
            }

            public void setWithdrawalRemarks(String withdrawalRemarks) {
                this.withdrawalRemarks = withdrawalRemarks;
            }

            public String getWithdrawalRemarks() {
                return withdrawalRemarks;
            }

            public void setMinContinueSignInDay(int minContinueSignInDay) {
                this.minContinueSignInDay = minContinueSignInDay;
            }

            public int getMinContinueSignInDay() {
                return minContinueSignInDay;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
