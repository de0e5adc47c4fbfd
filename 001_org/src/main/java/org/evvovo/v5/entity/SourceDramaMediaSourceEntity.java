package org.evvovo.v5.entity;

import java.util.List;

import org.evvovo.bean.BaseResponse;

/**
 * 剧集播放源: the play sources of one episode, tried in order.
 */
public class SourceDramaMediaSourceEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An empty list leaves no source to try. Keep the order, since sources are tried first to
         * last.
         */
        private List<SourceLabel> sourceLabels;

        public List<SourceLabel> getSourceLabels() {
            return sourceLabels;
        }

        public void setSourceLabels(List<SourceLabel> sourceLabels) {
            this.sourceLabels = sourceLabels;
        }

        /**
         * One source: the address to parse and play, and the tag code the drama config's mask
         * settings are matched against.
         */
        public static class SourceLabel {
            private String source;
            /**
             * Used only for matching against the mask settings, never for playing.
             */
            private String tagCode;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getTagCode() {
                return tagCode;
            }

            public void setTagCode(String tagCode) {
                this.tagCode = tagCode;
            }
        }
    }
}
