package org.melvetor.danmaku.db;

/**
 * A row of the favourites / recently-watched lists: a channel (EPGItem, type 1), a local channel
 * (ContiesItem, type 2) or a fixed advert (ADItem, type 4).
 */
public interface ModeItem {

    int getTv_id();

    String getTvName();

    String getTitle();

    String getOnline_url();

    String getProvinceName();

    String getSecond_url();

    String getStream_url();

    String getPath();

    int getType();

    void setType(int type);

    /**
     * 1 for EPGItem, 2 for ContiesItem, 4 for ADItem.
     */
    int getChannelType();

    String getEpg_title();

    long getStart_time();

    long getEnd_time();

    /** Rows without a picture ignore it. */
    default void setFrameurl(String frameurl) {
    }

    /**
     * Rows that don't override this are item type 0.
     */
    default int getItemType() {
        return 0;
    }
}
