/*
 * Carries no data; it reports type Multi_Line and span size 1.
 */
package org.evvovo.v4.multi.entity;

import org.evvovo.v4.multi.MultipleItem;

public class LineMultiEntity extends MultipleItem {

    @Override
    public int getItemType() {
        return MultipleItem.Multi_Line;
    }

    @Override
    public float getSpanSize() {
        return 1;
    }
}
