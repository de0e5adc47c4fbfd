package org.evvovo.common.bean.shortvideo;

import org.evvovo.bean.BaseResponse;

import java.util.List;

/**
 * A page of short videos from the short-video service (home and category lists).
 */
public class ShortVideoListBean extends BaseResponse {

    /**
     * This field is null until a response is parsed into it.
     */
    public List<DataBean> data;

    /** one short video of the list */
    public static class DataBean {
    }
}
