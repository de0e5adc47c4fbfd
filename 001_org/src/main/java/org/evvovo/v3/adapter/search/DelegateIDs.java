/*
 * Holds the type codes stored in SearchDelegateEntity.id, and each search result delegate's
 * isForViewType compares an item's id against one of them.
 */
package org.evvovo.v3.adapter.search;

public class DelegateIDs {

    public static final int SEARCH_User_Small = 0X7;
    public static final int SEARCH_User = 0X8;
    public static final int SEARCH_Channel = 0X9;
    public static final int SEARCH_VIDEO = 0XA;
    public static final int SEARCH_Tip = 0XB;
    public static final int SEARCH_NoMore = 0XC;
    public static final int SEARCH_Empty_Photo = 0XD;
}
