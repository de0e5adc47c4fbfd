/*
 * List item for a schedule list, which is either a title row or a content row depending on the
 * constructor used. The title constructor sets TYPE_TITLE with a title and isFirstTitle. The
 * content constructor sets TYPE_CONTENT with a program entity and isLastContent. getItemType
 * serves MultiItemEntity, so a multi-type adapter can pick a layout for each row.
 */
package org.evvovo.v5.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.evvovo.v4.bean.ChannelSchedulesEntity;

/**
 * 播放边节目单列表子项
 */
public class PlayerBottomScheduleEntity implements MultiItemEntity {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;
    /**
     * Set by the constructors. setItemType can change it later, and isTitle reads this field, so
     * changing it flips isTitle without touching title or data.
     */
    private int itemType;
    private boolean isLastContent;
    private String title;
    private boolean isFirstTitle;
    private ChannelSchedulesEntity.SchedulesEntity.TvDateProgramsEntity.TvProgramsEntity data;

    /**
     * Title rows leave data null and isLastContent false.
     */
    public PlayerBottomScheduleEntity(boolean isFirstTitle, String title) {
        itemType = TYPE_TITLE;
        this.isFirstTitle = isFirstTitle;
        this.title = title;
    }

    /**
     * Content rows leave title null and isFirstTitle false.
     */
    public PlayerBottomScheduleEntity(boolean isLastContent, ChannelSchedulesEntity.SchedulesEntity.TvDateProgramsEntity.TvProgramsEntity data) {
        itemType = TYPE_CONTENT;
        this.isLastContent = isLastContent;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * True only for TYPE_TITLE. Any other value, including one set through setItemType, counts as
     * not a title.
     */
    public boolean isTitle() {
        return TYPE_TITLE == itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ChannelSchedulesEntity.SchedulesEntity.TvDateProgramsEntity.TvProgramsEntity getData() {
        return data;
    }

    public void setData(ChannelSchedulesEntity.SchedulesEntity.TvDateProgramsEntity.TvProgramsEntity data) {
        this.data = data;
    }

    public boolean isFirstTitle() {
        return isFirstTitle;
    }

    public void setFirstTitle(boolean firstTitle) {
        isFirstTitle = firstTitle;
    }

    public boolean isLastContent() {
        return isLastContent;
    }

    public void setLastContent(boolean lastContent) {
        isLastContent = lastContent;
    }
}
