/*
 * Describes a title bar row of type Multi_Title_Bar: a title and optional subtitle, a more link
 * with its jump type, and display fields for area, style, category and minimum experience and
 * points values.
 */
package org.evvovo.v4.multi.entity;

import org.evvovo.v4.multi.MultipleItem;

public class TitlebarMultiEntity extends MultipleItem {

    public String title;

    public String subTitle;

    /**
     * 是否显示底部线，默认显示
     */
    public boolean hasLine = true;

    public int minExp;

    public int minPoints;

    public boolean showClickMore;

    /**
     * 点击更多时的地址
     */
    public String clickMore;

    public String jumpType;

    public boolean hasBlock;

    public String area;

    public String displayStyle;

    public int cate;

    public TitlebarMultiEntity() {

    }

    /**
     * Sets only these four fields; subTitle stays null, the numbers stay 0, hasBlock stays false
     * and hasLine stays true.
     */
    public TitlebarMultiEntity(String title,String clickMore,boolean showClickMore,String jumpType) {
        this.title = title;
        this.clickMore = clickMore;
        this.showClickMore = showClickMore;
        this.jumpType = jumpType;
    }

    @Override
    public int getItemType() {
        return MultipleItem.Multi_Title_Bar;
    }

    @Override
    public float getSpanSize() {
        return 1;
    }
}
