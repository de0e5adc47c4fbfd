/*
 * Serializable holder for a channel's playback sources: an id, a path, a back URL and two lists of
 * labelled sources.
 */
package org.evvovo.epg.entity;

import java.io.Serializable;
import java.util.List;

public class SourceItem implements Serializable {
    /**
     * tvId : 3031440
     * path : livetv[id==null?3031440:wansaotongbusite]
     * backUrl : livetv[id==null?-1:wansaotongbusite]
     * backSourceLabels : [{"tag":"普通","from":"移动","source":"vod://cntv_http_hls_sd_623"}]
     */

    public int tvId;
    public String path;
    public String backUrl;
    public List<SourceLabelsBean> sourceLabels;
    public List<SourceLabelsBean> backSourceLabels;


    /**
     * Only the first sourceLabels entry is checked; a null or empty list or a null source gives
     * false.
     */
    public boolean isLunbo() {
        return sourceLabels != null && sourceLabels.size() > 0 &&
                sourceLabels.get(0).source != null &&
                sourceLabels.get(0).source.startsWith("tvnow://");

    }


    /**
     * One playable source with a clarity tag, an origin label and optional quality fields.
     */
    public static class SourceLabelsBean implements Serializable {
        /**
         * tag : 普通
         * from : 移动
         * source : vod://cntv_http_hls_sd_623
         */
        public String tag = "普通";//清晰度
        public String from = "网络";//来源
        public String source;
        public String qualityName;
        public int quality;
        public int mark;
        public String qualityDesc;
        public int score;

        public SourceLabelsBean(String tag, String from, String source) {
            this.tag = tag;
            this.from = from;
            this.source = source;
        }

        /**
         * Keeps the field defaults for tag and from, while the three-argument constructor
         * overwrites them.
         */
        public SourceLabelsBean(String source) {
            this.source = source;
        }
    }

}
