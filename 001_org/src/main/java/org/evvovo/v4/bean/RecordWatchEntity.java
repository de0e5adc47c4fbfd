/*
 * Response for recording a watch, carrying the gain and exp integers it returns.
 */
package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;

public class RecordWatchEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public int gain;
        public int exp;
    }
}
