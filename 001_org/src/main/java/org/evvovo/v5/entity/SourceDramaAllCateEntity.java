package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 * 短剧全部分类
 */
public class SourceDramaAllCateEntity extends BaseResponse {

    /**
     * One entry per category, in the order the list arrives.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category: the code sent back when asking for its dramas, and the name shown.
     */
    public static class DataBean {
        /**
         * Requests carry code. name is for display only, so match categories on code.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
