/*
 * Wraps a search response: error_code, msg and a DataBean holding channel, video and videoAuthor
 * lists, each null until assigned. The nested classes are static, so they can be built without an
 * outer instance. VideoAuthorBean embeds a single VideoBean.
 */
package org.evvovo.v3.model;

import java.util.List;

public class SearchAllBean {
    public int error_code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ChannelBean> channel;
        public List<VideoBean> video;
        public List<VideoAuthorBean> videoAuthor;

        public static class VideoBean {
            public String coverUrl;
            public double type;
            public String duration;
            public String publishTime;
            public int cateId;
            public String id;
            public String title;
            public String vid;
            public String stype;
            public int watchCount;

            /**
             * The only constructor, so VideoBean has no no-argument constructor. It sets seven
             * fields; type stays 0.0 and vid and stype stay null until assigned.
             */
            public VideoBean(String coverUrl, String duration, String publishTime, int cateId, String id, String title,
                    int watchCount) {
                this.coverUrl = coverUrl;
                this.duration = duration;
                this.publishTime = publishTime;
                this.cateId = cateId;
                this.id = id;
                this.title = title;
                this.watchCount = watchCount;
            }
        }

        public static class ChannelBean {
            public int tvId;
            public String iconUrl;
            public String title;
            public int tvType;
            public String tvName;
            public String stype;
            public boolean isLunBo;
        }

        public static class VideoAuthorBean {
            public String uid;
            public String id;
            public int approveCount;
            public String stype;
            public String avatar;
            public int attentionCount;
            public String nickname;
            /**
             * One VideoBean per author, null until assigned.
             */
            public VideoBean video;


        }
    }
}
