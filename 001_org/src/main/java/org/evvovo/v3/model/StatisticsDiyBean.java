/*
 * Plain bean for a custom statistics event carrying a type, a drama name, a user id and a drama
 * id. The constructor sets all four together, and paired getters and setters change them without
 * any checks.
 */
package org.evvovo.v3.model;

public class StatisticsDiyBean {
    /**
     * 类型
     */
    private String type;

    /**
     * 电视剧名称
     */
    private String tvName;

    /**
     * 用户信息
     */
    private String userId;

    /**
     * 某个电视剧的id
     */
    private String tvId;

    /**
     * The argument order is type, tvName, userId, tvId; every value is stored exactly as given,
     * including null.
     */
    public StatisticsDiyBean(String type, String tvName, String userId,  String tvId) {
        this.type = type;
        this.tvName = tvName;
        this.userId = userId;
        this.tvId = tvId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }
}
