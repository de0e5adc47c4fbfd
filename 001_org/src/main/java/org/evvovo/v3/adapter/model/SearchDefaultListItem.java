/*
 * One row of the default search screen: a type from the constants below, a display title and, for
 * rows built with the three-argument constructor, an index.
 */
package org.evvovo.v3.adapter.model;

public class SearchDefaultListItem {

    public final static int TYPE_HISTORY_ITEM                   =       1;
    public final static int TYPE_HISTORY_TITLE                  =       2;
    public final static int TYPE_HISTORY_MORE                   =       3;
    public final static int TYPE_HISTORY_LESS                   =       4;
    public final static int TYPE_RECOMMEND_TITLE                =       5;
    public final static int TYPE_RECOMMEND_ITEM                 =       6;
    public final static int TYPE_DEVIDER                        =       7;

    public int type;

    public String title;

    /**
     * Stays 0 when the two-argument constructor is used.
     */
    public int index;

    public SearchDefaultListItem(int type, String title){
        this.type = type;
        this.title = title;
    }

    public SearchDefaultListItem(int type, String title, int index){
        this.type = type;
        this.title = title;
        this.index = index;
    }

}
