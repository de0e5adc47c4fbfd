/*
 * Pairs a BoxItem with a row type so one channel list can hold normal, ad and divider rows; the
 * constructor just stores both.
 */
package org.evvovo.v3.adapter.model;

import org.melvetor.danmaku.db.BoxItem;

public class ChannelBoxItem {

    public final static int TYPE_NORMAL = 1;

    public final static int TYPE_DEVIDER = 5;

    public final static int TYPE_AD = 2;

    public int type;

    public BoxItem boxItem;

    public ChannelBoxItem(int type, BoxItem boxItem){
        this.type = type;
        this.boxItem = boxItem;
    }

}
