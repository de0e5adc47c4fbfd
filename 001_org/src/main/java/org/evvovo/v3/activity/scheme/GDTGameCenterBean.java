package org.evvovo.v3.activity.scheme;

/** Reply of the GDT game-centre request: "success" in msg, and the click and impression links. */
public class GDTGameCenterBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Links as the reply gives them. Either stays null when the reply lacks it.
         */
        private String click_url;
        private String impression_url;

        public String getClick_url() {
            return click_url;
        }

        public String getImpression_url() {
            return impression_url;
        }
    }
}
