/*
 * Holds the reply to a new drama order: the data bean carries a WeChat Pay parameter group and an
 * Alipay order string side by side, and the WeChat group keeps all six of its values as plain
 * strings. Every member is a plain field with a getter and setter, with no checks or conversions,
 * so anything absent from the reply stays null.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 短剧购买订单: the pay parameters of a new order, for WeChat Pay or Alipay (the Alipay order string).
 */
public class SourceDramaOrderEntity extends BaseResponse {

    /**
     * Null until setData is called; holds the payment parameters of this order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null unless set; the six WeChat values arrive together as one nested object.
         */
        private WechatParams wechat_params;
        /**
         * A single string, unlike the WeChat group; null unless set.
         */
        private String alipay_params;

        public WechatParams getWechat_params() {
            return wechat_params;
        }

        public void setWechat_params(WechatParams wechat_params) {
            this.wechat_params = wechat_params;
        }

        public String getAlipay_params() {
            return alipay_params;
        }

        public void setAlipay_params(String alipay_params) {
            this.alipay_params = alipay_params;
        }

        /**
         * WeChat Pay parameters of an order; the timestamp arrives as a string.
         */
        public static class WechatParams {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a String, so nothing is parsed here; a caller that needs a number must
             * convert it and handle text that is not numeric.
             */
            private String timestamp;
            /**
             * Stored exactly as received; nothing in this class computes or checks it.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

        }

    }
}
