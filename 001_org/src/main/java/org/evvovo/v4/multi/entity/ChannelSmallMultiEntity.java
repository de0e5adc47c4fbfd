/*
 * Holds one EpgEntity and its position as a small channel item, with half the span size of items
 * that return 1.
 */
package org.evvovo.v4.multi.entity;

import org.evvovo.v4.bean.EpgEntity;
import org.evvovo.v4.multi.MultipleItem;

public class ChannelSmallMultiEntity extends MultipleItem {

    public EpgEntity data;

    public ChannelSmallMultiEntity(EpgEntity data,int pos) {
        this.data = data;
        this.pos = pos;
    }

    @Override
    public int getItemType() {
        return MultipleItem.Multi_Channel_Small;
    }

    @Override
    public float getSpanSize() {
        return 0.5f;
    }
}
