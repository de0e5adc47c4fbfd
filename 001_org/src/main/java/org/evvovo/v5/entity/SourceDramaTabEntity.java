/*
 * Holder for a list of DataBean entries, each with icon, info1, typ, hasBlock and title values.
 * Unlike the sibling response types, it does not extend BaseResponse, so it carries only the data
 * list.
 */
package org.evvovo.v5.entity;

import java.util.List;

/**
 * 短剧走马灯
 */

public class SourceDramaTabEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String icon;
        private String info1;
        /**
         * An int that reads 0 if never set; this class gives its values no meaning.
         */
        private int typ;
        /**
         * Kept as a String rather than a boolean, so callers compare its text.
         */
        private String hasBlock;
        private String title;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getInfo1() {
            return info1;
        }

        public void setInfo1(String info1) {
            this.info1 = info1;
        }

        public int getTyp() {
            return typ;
        }

        public void setTyp(int typ) {
            this.typ = typ;
        }

        public String getHasBlock() {
            return hasBlock;
        }

        public void setHasBlock(String hasBlock) {
            this.hasBlock = hasBlock;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
