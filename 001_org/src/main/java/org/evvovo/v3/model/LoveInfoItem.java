/*
 * Public-field record. The JSON constructor fills only uid, balance, both counts, level,
 * leveldetail and head, leaving hasfollow, fans, signature, tag and postion null for callers to
 * assign.
 */
package org.evvovo.v3.model;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONObject;

public class LoveInfoItem {

    public long uid;
    public long balance;
    public long fancnt;//关注我的人数
    public long followcnt;//我关注的人数

    // 等级
    public int level;
    public String leveldetail;

    public String head;

    public String hasfollow;//是否关注

    public String fans;
    public String signature;//签名
    public String tag;//标签
    public String postion;//位置


    /**
     * Leaves every number 0 and every string null.
     */
    public LoveInfoItem() {
    }

    public LoveInfoItem(JSONObject jsonObject) {
        // Missing numeric keys fall back to 0 and missing strings to an empty string.
        uid = JSONUtils.getLong(jsonObject, "uid", 0L);
        balance = JSONUtils.getLong(jsonObject, "balance", 0L);
        fancnt = JSONUtils.getLong(jsonObject, "fancnt", 0L);
        followcnt = JSONUtils.getLong(jsonObject, "followcnt", 0L);

        level = JSONUtils.getInt(jsonObject, "level", 0);
        leveldetail = JSONUtils.getString(jsonObject, "leveldetail", "");

        head = JSONUtils.getString(jsonObject, "head", "");

    }


}
