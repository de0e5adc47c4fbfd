package org.evvovo.v5.entity;

import org.evvovo.bean.BaseResponse;

/**
 * 七牛上传凭证: the upload token and the address the file will have.
 */
public class QiniuTokenEntity extends BaseResponse {

    /**
     * token and url sit at the top level, not under a data object like the other responses.
     */
    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
