/*
 * Holds the update-check reply as nested plain objects. data carries the result flag and one conf
 * block, and conf carries the offered build's identifiers, texts, gray flag and pack. Every field
 * is read and written only through its getter and setter, with no checks and with Java defaults
 * until set (0 for ints, null for references).
 */
package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 版本更新: result 1 means an update is offered, described by conf (mode 0 once, 1 forced, 2 every time, 3 timed; gray 1 for the beta channel).
 */
public class AppUpdateEntity extends BaseResponse {

    /**
     * This is null until set, and conf and pack are reached only through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int result;
        private Conf conf;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public Conf getConf() {
            return conf;
        }

        public void setConf(Conf conf) {
            this.conf = conf;
        }

        public static class Conf {
            /**
             * The mode is stored as given. The setter accepts any int and does not limit it to the
             * listed codes.
             */
            private int mode;
            private String version;
            /**
             * The build is kept twice: as a free-form version string and as an integer
             * versionCode. The int compares numerically, while comparing the strings would order
             * "1.10" before "1.9".
             */
            private int versionCode;
            private String versionDesc;
            private String headImg;
            /**
             * The gray value is stored as given, and nothing in this class interprets it.
             */
            private int gray;
            private Pack pack;

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public int getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }

            public String getVersionDesc() {
                return versionDesc;
            }

            public void setVersionDesc(String versionDesc) {
                this.versionDesc = versionDesc;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public int getGray() {
                return gray;
            }

            public void setGray(int gray) {
                this.gray = gray;
            }

            public Pack getPack() {
                return pack;
            }

            public void setPack(Pack pack) {
                this.pack = pack;
            }

            /** The APK to download. */
            public static class Pack {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

            }
        }
    }
}
