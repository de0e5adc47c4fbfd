/*
 * Plain data holders. LunboDataEntity wraps a list of DataEntity items, each with an id, a title,
 * start, end and offset values, videoHtml and two lists of VideosEntity tag and url pairs. Every
 * field starts as 0 or null until its setter runs.
 */
package org.melvetor.danmaku.player;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 描述：轮播数据
 */
public class Lunbo {
    /**
     * A mutable static shared by the whole process; it starts at 0 and is not read in this file.
     */
    public static int lunboId=0;


    @Keep
    public static class LunboDataEntity {
        private List<DataEntity> data;

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public List<DataEntity> getData() {
            return data;
        }

        @Keep
        public static class DataEntity {
            private int startTs;
            private String id;
            private String title;
            private String videoHtml;
            private int offsetTs;
            private int endTs;
            /**
             * The getters hand back the stored lists themselves, so a caller that changes a list
             * changes this entity.
             */
            private List<VideosEntity> videos;

            private List<VideosEntity> allSitesVideoHtml;

            public void setStartTs(int startTs) {
                this.startTs = startTs;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideoHtml(String videoHtml) {
                this.videoHtml = videoHtml;
            }

            public void setOffsetTs(int offsetTs) {
                this.offsetTs = offsetTs;
            }

            public void setEndTs(int endTs) {
                this.endTs = endTs;
            }

            public void setVideos(List<VideosEntity> videos) {
                this.videos = videos;
            }

            public int getStartTs() {
                return startTs;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoHtml() {
                return videoHtml;
            }

            public int getOffsetTs() {
                return offsetTs;
            }

            public int getEndTs() {
                return endTs;
            }

            public List<VideosEntity> getVideos() {
                return videos;
            }

            public List<VideosEntity> getAllSitesVideoHtml() {
                return allSitesVideoHtml;
            }

            public void setAllSitesVideoHtml(List<VideosEntity> allSitesVideoHtml) {
                this.allSitesVideoHtml = allSitesVideoHtml;
            }

            /**
             * One tag and URL pair, used for both video lists above.
             */
            @Keep
            public static class VideosEntity {
                private String tag;
                private String url;

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTag() {
                    return tag;
                }

                public String getUrl() {
                    return url;
                }
            }

        }
    }
}
