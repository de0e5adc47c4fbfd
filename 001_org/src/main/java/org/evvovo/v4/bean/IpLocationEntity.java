package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;

/**
 * IP 定位结果 (UserService.getBaseInfo): the location text and the client ip.
 */
public class IpLocationEntity extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Both fields have getters only. Nothing in this class sets them.
         */
        private String location;
        private String ip;

        public String getLocation() {
            return location;
        }

        public String getIp() {
            return ip;
        }
    }
}
