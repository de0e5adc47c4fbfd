package org.evvovo.v3.adapter.model;

import org.melvetor.danmaku.db.NavigationItem;

/**
 * An entry the server places in a channel list (config key "ad_android17", read by AdFloatManager
 * from its JSON array): a navigation entry (type, pic_url, info1 to info7) shown as an item of the
 * list and opened like any navigation entry.
 */
public class ChannelAdItem extends NavigationItem {

    /**
     * Adds nothing to NavigationItem; the subtype marks the entry as one the server placed.
     */
    public ChannelAdItem() {
        super();
    }
}
