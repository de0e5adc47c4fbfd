/*
 * Plain data holder with no constructor and only one setter, so its fields are filled by field
 * name; renaming a field breaks the mapping for that key.
 */
package org.evvovo.v3.model;

import java.util.List;

/**
 * A page of the message centre's likes of the user's comments (Gson: "messages"); each message says who acted, on
 * which comment, when, and whether it was read.
 */
public class MessageComApproveBean {
    /**
     * Stays null when the reply has no messages key, because absent keys leave fields at their
     * defaults.
     */
    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean {
        private int id;
        private boolean read;
        private long sendDate;
        private ContentBean content;

        public int getId() {
            return id;
        }

        public boolean isRead() {
            return read;
        }

        /**
         * The only setter in the bean, so read is the only state that can change after parsing,
         * and it changes this object alone.
         */
        public void setRead(boolean read) {
            this.read = read;
        }

        /**
         * Kept as the long the reply holds; this code fixes no unit for it.
         */
        public long getSendDate() {
            return sendDate;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {
            private String type;
            /**
             * A long, so ids beyond int range still parse.
             */
            private long originId;
            private String userLogo;
            private String userNickname;
            private String cmtContent;

            public String getType() {
                return type;
            }

            public long getOriginId() {
                return originId;
            }

            public String getUserLogo() {
                return userLogo;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getCmtContent() {
                return cmtContent;
            }
        }
    }
}
