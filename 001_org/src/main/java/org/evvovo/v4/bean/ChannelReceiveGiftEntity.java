/*
 * Wraps the data of a gift-receive response, a single user gift count, with plain getters and
 * setters.
 */
package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;

public class ChannelReceiveGiftEntity extends BaseResponse {
    /**
     * Stays null when the response has no data block, so callers should check before reading the
     * count.
     */
    private ReceiveGiftEntity data;
    public ReceiveGiftEntity getData() {
        return data;
    }
    public void setData(ReceiveGiftEntity data) {
        this.data = data;
    }

    public static class ReceiveGiftEntity {
        /**
         * Defaults to 0 when the response does not set it.
         */
        private long userGiftCount;       //礼物数量
        public long getUserGiftCount() {
            return userGiftCount;
        }

        public void setUserGiftCount(long userGiftCount) {
            this.userGiftCount = userGiftCount;
        }
    }

}
