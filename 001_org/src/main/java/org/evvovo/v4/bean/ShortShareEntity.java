/*
 * Response for sharing a short video. Only shareUrl is public; shareIcon has no accessor.
 */
package org.evvovo.v4.bean;

import org.evvovo.bean.BaseResponse;

public class ShortShareEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        private String shareIcon;
        public String shareUrl;
    }
}
