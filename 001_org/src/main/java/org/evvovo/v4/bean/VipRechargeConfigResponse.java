/*
 * Holds recharge options, each with a title, a month count and two integer point prices that are
 * turned into yuan strings for display; a separate selection flag has its own getter and setter.
 */
package org.evvovo.v4.bean;

import java.math.BigDecimal;
import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 * 获取充值配置信息
 */
public class VipRechargeConfigResponse extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {

        public String title;
        public int month;
        private int originPoint;
        private int buyPoint;

        /**
         * Divides by 100 as a double, then strips trailing zeros, so 1050 gives "10.5" and 1000
         * gives "10" instead of "10.0".
         */
        public String getBuyYuan() {
            return new BigDecimal(buyPoint / 100.0).stripTrailingZeros().toPlainString();
        }

        public String getOriginYuan() {
            return new BigDecimal(originPoint / 100.0).stripTrailingZeros().toPlainString();
        }

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
