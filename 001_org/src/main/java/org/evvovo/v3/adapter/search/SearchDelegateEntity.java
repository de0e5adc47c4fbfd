/*
 * Carries one row of the search results list: an id from DelegateIDs that picks the delegate, plus
 * the single payload field that delegate reads. The static factories are the intended way to build
 * entries, because each one pairs the right id with the right field. The adapter's delegates then
 * match on id and read only their own field.
 */
package org.evvovo.v3.adapter.search;

import org.evvovo.v3.model.SearchAllBean;

/**
 * Plain holder with public fields; only the field matching id is filled and the others stay null.
 */
public class SearchDelegateEntity {
    public SearchAllBean.DataBean.VideoAuthorBean authorBean;
    public SearchAllBean.DataBean.ChannelBean channelBean;
    public SearchAllBean.DataBean.VideoBean videoBean;
    public String tag; //标签
    public String title;
    public String tip;
    /**
     * Compared by each delegate's isForViewType; it must be one of the DelegateIDs constants for a
     * delegate to claim the row.
     */
    public int id;
    /**
     * Video row: SearchVideoDelegate reads videoBean.
     */
    public static SearchDelegateEntity createVideo(SearchAllBean.DataBean.VideoBean videoBean) {
        SearchDelegateEntity entity = new SearchDelegateEntity();
        entity.id = DelegateIDs.SEARCH_VIDEO;
        entity.videoBean = videoBean;
        return entity;
    }
    /**
     * Channel row: SearchChannelDelegate reads channelBean.
     */
    public static SearchDelegateEntity createChannel(SearchAllBean.DataBean.ChannelBean videoBean) {
        SearchDelegateEntity entity = new SearchDelegateEntity();
        entity.id = DelegateIDs.SEARCH_Channel;
        entity.channelBean = videoBean;
        return entity;
    }
    /**
     * User row: SearchUserDelegate reads authorBean.
     */
    public static SearchDelegateEntity createUser(SearchAllBean.DataBean.VideoAuthorBean videoBean) {
        SearchDelegateEntity entity = new SearchDelegateEntity();
        entity.id = DelegateIDs.SEARCH_User;
        entity.authorBean = videoBean;
        return entity;
    }
    /**
     * Tip row: SearchTipDelegate shows the tip text.
     */
    public static SearchDelegateEntity createTip(String tip) {
        SearchDelegateEntity entity = new SearchDelegateEntity();
        entity.id = DelegateIDs.SEARCH_Tip;
        entity.tip = tip;
        return entity;
    }

    /**
     * No payload; SearchNoMoreDelegate draws a fixed layout.
     */
    public static SearchDelegateEntity createNoMore() {
        SearchDelegateEntity entity = new SearchDelegateEntity();
        entity.id = DelegateIDs.SEARCH_NoMore;
        return entity;
    }

    /**
     * Sets title so SearchEmptyPhotoDelegate appends it to its fixed no-result prefix.
     */
    public static SearchDelegateEntity createEmptyListNullPhoto() {
        SearchDelegateEntity entity = new SearchDelegateEntity();
        entity.id = DelegateIDs.SEARCH_Empty_Photo;
        entity.title = "搜索其他内容试试~";
        return entity;
    }
    /**
     * Leaves title null, so SearchEmptyPhotoDelegate falls back to its default recommendation
     * sentence.
     */
    public static SearchDelegateEntity createEmptyPhoto() {
        SearchDelegateEntity entity = new SearchDelegateEntity();
        entity.id = DelegateIDs.SEARCH_Empty_Photo;
        return entity;
    }
}
