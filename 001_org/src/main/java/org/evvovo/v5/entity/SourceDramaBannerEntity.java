/*
 * A response for banner entries: it extends BaseResponse with a list of DataBean items. Each item
 * holds an app string, a url, an index, a typ code, a hasBlock flag and seven numbered info
 * strings. The classes only store and return values; any ordering or filtering of the list happens
 * elsewhere.
 */
package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

public class SourceDramaBannerEntity extends BaseResponse{


    /**
     * May be null or empty. The getter returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The info strings are declared out of numeric order (7, 6, 1, 5, 4, 3, 2). That order has no
     * effect, because each string has its own accessor.
     */
    public static class DataBean {

        private String app;
        private String info7;
        private String info6;
        private String info1;
        /**
         * A plain int with no tie to the item's position in the data list. An item at list
         * position 0 can hold any index value.
         */
        private int index;
        /**
         * Stored as given, with no codes defined or checked here.
         */
        private int typ;
        /**
         * Defaults to false when never set.
         */
        private boolean hasBlock;
        private String info5;
        private String info4;
        private String url;
        private String info3;
        private String info2;

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public String getInfo7() {
            return info7;
        }

        public void setInfo7(String info7) {
            this.info7 = info7;
        }

        public String getInfo6() {
            return info6;
        }

        public void setInfo6(String info6) {
            this.info6 = info6;
        }

        public String getInfo1() {
            return info1;
        }

        public void setInfo1(String info1) {
            this.info1 = info1;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getTyp() {
            return typ;
        }

        public void setTyp(int typ) {
            this.typ = typ;
        }

        public boolean isHasBlock() {
            return hasBlock;
        }

        public void setHasBlock(boolean hasBlock) {
            this.hasBlock = hasBlock;
        }

        public String getInfo5() {
            return info5;
        }

        public void setInfo5(String info5) {
            this.info5 = info5;
        }

        public String getInfo4() {
            return info4;
        }

        public void setInfo4(String info4) {
            this.info4 = info4;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getInfo3() {
            return info3;
        }

        public void setInfo3(String info3) {
            this.info3 = info3;
        }

        public String getInfo2() {
            return info2;
        }

        public void setInfo2(String info2) {
            this.info2 = info2;
        }
    }
}
