/*
 * Response for a card-key exchange. data holds day and due strings, both starting as empty
 * strings, and a packageType that starts null.
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 卡密兑换所得时长
 */
public class EnjoyCardExchangeEntity extends BaseResponse {
    public EnjoyCardExchangeEntity.DataBean data;

    public static class DataBean {
        public String day = "";// 天数
        public String due = "";
        public String packageType;
    }
}
