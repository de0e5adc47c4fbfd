/*
 * Holds one danmu block configuration as String fields and implements BlockCondition. Through that
 * interface it exposes its experience threshold and area, and it reports no points threshold. The
 * two yes/no options are kept as raw strings and become booleans only when the is- getters compare
 * them with YES.
 */
package org.evvovo.v3.model;

public class BlockDanmuConfigItem implements BlockCondition{

    public static final String TYPE_SEARCH = "TYPE_SEARCH";
    /**
     * The comparison is exact and case-sensitive, so any other value, including null or "yes",
     * reads as false.
     */
    public static final String YES = "YES";

    /**
     * 解锁条件经验值
     */
    private String minExp;

    private String area;

    /**
     * 是否屏蔽黑名单用户
     */
    private String ifBlockBlacklistUsers;

    /**
     * 是否屏蔽海外用户
     */
    private String ifBlockOverseasUsers;

    private String startEndTime;

    private String tvId;


    @Override
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setIfBlockBlacklistUsers(String ifBlockBlacklistUsers) {
        this.ifBlockBlacklistUsers = ifBlockBlacklistUsers;
    }

    public boolean isBlockBlacklistUsers() {
        return YES.equals(ifBlockBlacklistUsers);
    }

    public void setIfBlockOverseasUsers(String ifBlockOverseasUsers) {
        this.ifBlockOverseasUsers = ifBlockOverseasUsers;
    }

    public boolean isBlockOverseasUsers() {
        return YES.equals(ifBlockOverseasUsers);
    }


    @Override
    public String getMinExp() {
        return minExp;
    }

    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    /**
     * This always returns null, because this rule type has no points threshold; code that uses the
     * interface must handle a null result here.
     */
    @Override
    public String getMinPoints() {
        return null;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }
}
