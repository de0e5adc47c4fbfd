/*
 * Lists share dialog entries, each pairing a display label with a drawable resource id from the
 * app's R class, read through getName and getDrawableId.
 */
package org.evvovo.v4.emum;

import org.evvovo.fungolive.R;

public enum ShareDialogItemType {
    Wechat("微信好友", R.drawable.icon_wechat_share),
    Circle("微信朋友圈", R.drawable.icon_pengyouquan_share),
    QQ("QQ好友", R.drawable.icon_qq_share),
    QQZone("QQ空间", R.drawable.icon_kongjian_share),
    Report("举报", R.drawable.icon_report_share);

    private String name;
    private int drawableId;
    private ShareDialogItemType(String name,int drawableId){
        this.name=name;
        this.drawableId=drawableId;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
