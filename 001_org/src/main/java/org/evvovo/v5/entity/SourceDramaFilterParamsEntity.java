/*
 * Holds the filter reply: data has four separate lists, one per filter row, and all of them share
 * the ContentBean option type. Each list is stored as received and may be null or empty. Nothing
 * here adds a default option or keeps the four lists in step.
 */
package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 * 短剧筛选条件: the options of the four filter rows (area, category, year, order).
 */
public class SourceDramaFilterParamsEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The four lists are independent. Their lengths need not match, and an index in one list
         * says nothing about the others.
         */
        private List<ContentBean> area;
        private List<ContentBean> cate;
        private List<ContentBean> year;
        private List<ContentBean> order;

        public List<ContentBean> getArea() {
            return area;
        }

        public void setArea(List<ContentBean> area) {
            this.area = area;
        }

        public List<ContentBean> getCate() {
            return cate;
        }

        public void setCate(List<ContentBean> cate) {
            this.cate = cate;
        }

        public List<ContentBean> getYear() {
            return year;
        }

        public void setYear(List<ContentBean> year) {
            this.year = year;
        }

        public List<ContentBean> getOrder() {
            return order;
        }

        public void setOrder(List<ContentBean> order) {
            this.order = order;
        }

        /**
         * One option: the code sent with the filter request, and the name shown.
         */
        public static class ContentBean {
            /**
             * Both strings are stored as received. Nothing here stops two options from sharing a
             * name or a code.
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
}
