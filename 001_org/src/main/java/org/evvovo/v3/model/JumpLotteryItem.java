/*
 * Reads one item from a JSONObject in its constructor and exposes the fields through getters only.
 * Seven basic fields are always read, each with a fallback. The six dialog fields and h5Url are
 * read only when DtoFlag is non-zero.
 */
package org.evvovo.v3.model;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONObject;

public class JumpLotteryItem {

    private String imgUrl;
    private int type;
    private String url;
    private String androidPkg;
    private String androidAct;
    private int percent;
    private String title;
    private String h5Url;

    /**
     * Without a non-zero DtoFlag, these keep Java defaults rather than the parse fallbacks:
     * dialogType 0, first and interval 0 instead of -1, valid false instead of true, and h5Url,
     * dialogTitle and dialogMsg null instead of empty.
     */
    private int dialogType;

    private String dialogTitle;
    private String dialogMsg;
    private int first;
    private int interval;
    private boolean valid;

    public JumpLotteryItem(JSONObject jsonObject,int DtoFlag) {
        imgUrl = JSONUtils.getString(jsonObject, "imgUrl", "");
        // Type falls back to -1 and percent to 0, while the string fields fall back to an empty
        // string.
        type = JSONUtils.getInt(jsonObject,"type", -1);
        url = JSONUtils.getString(jsonObject,"url","");
        androidPkg = JSONUtils.getString(jsonObject,"androidPkg","");
        androidAct = JSONUtils.getString(jsonObject,"androidAct","");
        title = JSONUtils.getString(jsonObject,"title","");
        percent = JSONUtils.getInt(jsonObject,"percent", 0);
        // dialog fields are only parsed when a non-zero flag is passed
        if (DtoFlag != 0) {
            h5Url = JSONUtils.getString(jsonObject, "h5Url", "");

            dialogType  = JSONUtils.getInt(jsonObject, "dialogType", 0);
            dialogTitle = JSONUtils.getString(jsonObject, "dialogTitle", "");
            dialogMsg = JSONUtils.getString(jsonObject, "dialogMsg", "");
            first = JSONUtils.getInt(jsonObject, "first", -1);
            interval = JSONUtils.getInt(jsonObject, "interval", -1);
            // Unlike the other dialog fields, valid falls back to true, so an item parsed with the
            // flag but no valid key reads as valid.
            valid = JSONUtils.getBoolean(jsonObject, "valid", true);
        }

    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getAndroidPkg() {
        return androidPkg;
    }

    public String getAndroidAct() {
        return androidAct;
    }

    public int getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogMsg() {
        return dialogMsg;
    }

    public int getFirst() {
        return first;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isValid() {
        return valid;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getH5Url() {
        return h5Url;
    }
}
