package org.evvovo.common.bean;

import org.json.JSONObject;

/**
 * The server's answer to a payment order: the parameters that hand the payment on to WeChat Pay
 * or Alipay.
 */
public class OrderPayParamsResponse {

    public DataEntity data;

    public static class DataEntity {

        public WechatParamsEntity wechat_params;
        /**
         * Alipay's parameters come as one string, not an object.
         */
        public String alipay_params;

        /** what WeChat Pay's PayReq is filled from */
        public static class WechatParamsEntity {
            public String appid;
            public String partnerid;
            public String prepayid;
            public String noncestr;
            public long timestamp;
            public String sign;

            /**
             * Leaves every field unset, so they can be filled one by one.
             */
            public WechatParamsEntity() {
            }

            /** from the order answer's "wechat_params" object; a null object leaves all unset */
            public WechatParamsEntity(JSONObject json) {
                if (json == null) {
                    return;
                }
                // A missing key becomes "" rather than null, and a missing timestamp becomes 0.
                appid = json.optString("appid");
                partnerid = json.optString("partnerid");
                prepayid = json.optString("prepayid");
                noncestr = json.optString("noncestr");
                timestamp = json.optLong("timestamp");
                sign = json.optString("sign");
            }
        }
    }
}
