/*
 * Response holding a list of live-show rooms plus a single anchor room; either may be null.
 */
package org.evvovo.v4.bean;

import java.util.List;

import org.evvovo.bean.BaseResponse;

public class LoveShowListEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public List<LoveShowRoom> list;
        public LoveShowRoom anchor;
    }

}
