/*
 * Response wrapper for sending a gift in a channel. The inherited response fields sit beside a
 * nested payload holding two long counters, read and written through plain getters and setters.
 */
package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;

public class ChannelSendGiftEntity extends BaseResponse {

    private SendGiftEntity data;

    public SendGiftEntity getData() {
        return data;
    }

    public void setData(SendGiftEntity data) {
        this.data = data;
    }

    /**
     * Payload of the response; both counters are longs and stay zero until set.
     */
    public static class SendGiftEntity {
        private long userGiftCount;
        private long cheerNum;

        public long getUserGiftCount() {
            return userGiftCount;
        }

        public void setUserGiftCount(long userGiftCount) {
            this.userGiftCount = userGiftCount;
        }

        public long getCheerNum() {
            return cheerNum;
        }

        public void setCheerNum(long cheerNum) {
            this.cheerNum = cheerNum;
        }
    }
}
