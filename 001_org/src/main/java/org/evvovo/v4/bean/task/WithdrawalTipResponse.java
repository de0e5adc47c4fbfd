/*
 * Holds a list of tip entries, each a description string paired with a coloring string.
 */
package org.evvovo.v4.bean.task;

import java.util.List;

import org.evvovo.bean.BaseResponse;

public class WithdrawalTipResponse extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {

        public String coloring;
        public String desc;
    }
}
