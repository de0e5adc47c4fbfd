/*
 * Response describing downloadable plugins. Its payload holds two entries, each an md5 string and
 * a link string behind getters and setters. Callers read data and then the entry through its
 * getter, and either one may be null.
 */
package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;

public class PluginListEntity extends BaseResponse {

    /**
     * Null when the response carries no payload.
     */
    public PluginListEntityBean data;
    public static class PluginListEntityBean {

        /**
         * Entry read through getEvvovo_encrypt_so; null if absent from the payload.
         */
        private EvvovoEncryptSoEntity evvovo_encrypt_so;

        /**
         * Second entry, read through getEvvovo_cst_src; it has the same shape as the first.
         */
        private DiySourceEntity evvovo_cst_src;

        public void setEvvovo_encrypt_so(EvvovoEncryptSoEntity evvovo_encrypt_so) {
            this.evvovo_encrypt_so = evvovo_encrypt_so;
        }


        public DiySourceEntity getEvvovo_cst_src() {
            return evvovo_cst_src;
        }

        public void setEvvovo_cst_src(DiySourceEntity evvovo_cst_src) {
            this.evvovo_cst_src = evvovo_cst_src;
        }

        public EvvovoEncryptSoEntity getEvvovo_encrypt_so() {
            return evvovo_encrypt_so;
        }

        /**
         * md5 and link are plain strings; nothing here compares the hash or fetches the link.
         */
        public static class EvvovoEncryptSoEntity {

            private String md5;
            private String link;

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getMd5() {
                return md5;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * Same shape as EvvovoEncryptSoEntity, but used for the evvovo_cst_src entry.
         */
        public static class DiySourceEntity {

            private String md5;
            private String link;

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getMd5() {
                return md5;
            }

            public String getLink() {
                return link;
            }
        }

        /**
         * Same md5 and link shape as the other two entries, but the payload has no field of this
         * type, so nothing here fills it.
         */
        public static class BlockJarEntity {

            private String md5;
            private String link;

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getMd5() {
                return md5;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
