/*
 * Describes one drama entry and the item currently tied to it, as a Serializable bean. The outer
 * class holds collection, purchase, count and status fields, and CurrentItemBean holds per-item
 * playback, purchase, try-look and engagement data. Because currentItem is a field of the outer
 * bean, CurrentItemBean must stay Serializable for the outer bean to serialize. Neither class
 * declares serialVersionUID, so the JVM derives one from the class shape, and adding or removing
 * fields stops older serialized data from being read back.
 */
package org.evvovo.v5.entity;

import java.io.Serializable;

public class SourceDramaDataBean implements Serializable{


    private String contentType;
    private String coverUrl;
    private String title;
    /**
     * contentId is an int here but a String in CurrentItemBean, so comparing the outer id with the
     * current item's id needs a conversion.
     */
    private int contentId;
    private boolean alreadyCollect;
    private String playType;
    private int mediaType;
    /**
     * totalCount and updatedTotalCount are kept separately, and nothing here keeps
     * updatedTotalCount at or below totalCount.
     */
    private int totalCount;
    /**
     * Null until setCurrentItem is called; it is never filled from the outer fields.
     */
    private CurrentItemBean currentItem;
    private int updatedTotalCount;
    private String cates;
    private int status;
    /**
     * Kept as an unparsed String, so any date handling is up to the reader.
     */
    private String publishTime;
    /**
     * needBuy, buyTag and needBuyCount are independent. For example, setting needBuy to false
     * leaves needBuyCount unchanged.
     */
    private boolean needBuy;
    private String buyTag;
    private boolean vertical;
    private int needBuyCount;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public boolean isAlreadyCollect() {
        return alreadyCollect;
    }

    public void setAlreadyCollect(boolean alreadyCollect) {
        this.alreadyCollect = alreadyCollect;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUpdatedTotalCount() {
        return updatedTotalCount;
    }

    public void setUpdatedTotalCount(int updatedTotalCount) {
        this.updatedTotalCount = updatedTotalCount;
    }

    public String getCates() {
        return cates;
    }

    public void setCates(String cates) {
        this.cates = cates;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isNeedBuy() {
        return needBuy;
    }

    public void setNeedBuy(boolean needBuy) {
        this.needBuy = needBuy;
    }

    public String getBuyTag() {
        return buyTag;
    }

    public void setBuyTag(String buyTag) {
        this.buyTag = buyTag;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public int getNeedBuyCount() {
        return needBuyCount;
    }

    public void setNeedBuyCount(int needBuyCount) {
        this.needBuyCount = needBuyCount;
    }

    public CurrentItemBean getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(CurrentItemBean currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * The per-item view. It must stay Serializable because the outer bean holds it in a field.
     */
    public static class CurrentItemBean implements Serializable {

        private String contentType;
        private String coverUrl;
        private String title;
        /**
         * A String here, unlike the outer bean's int contentId.
         */
        private String contentId;
        private boolean alreadyCollect;
        private String playType;
        private String mediaId;
        private String publishTime;
        /**
         * Nothing ties itemIndex to the outer totalCount, so an index past the total is stored as
         * given.
         */
        private int itemIndex;
        /**
         * showDuration and tryLookDuration are long while watchDuration is an int, so arithmetic
         * that mixes them is done in long.
         */
        private long showDuration;
        private boolean needBuy;
        private String buyTag;
        /**
         * canTryLook and tryLookDuration are set separately, so a nonzero duration can sit beside
         * a false canTryLook.
         */
        private boolean canTryLook;
        private long tryLookDuration;
        /**
         * Set independently of needBuy, so both flags can be true at once.
         */
        private boolean hasBuy;
        /**
         * Unrelated to canTryLook in this class; each flag keeps its own value.
         */
        private boolean preview;
        private int watchDuration;

        /**
         * The three counts are ints with no lower bound check, and each defaults to 0.
         */
        private int watchCount;

        private int approveCount;

        private int commentCount;

        public int getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
        }

        public int getApproveCount() {
            return approveCount;
        }

        public void setApproveCount(int approveCount) {
            this.approveCount = approveCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        /**
         * Declared among the methods, yet it is still a normal instance field and is serialized
         * with the others.
         */
        private boolean alreadyApprove;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public boolean isAlreadyCollect() {
            return alreadyCollect;
        }

        public void setAlreadyCollect(boolean alreadyCollect) {
            this.alreadyCollect = alreadyCollect;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getItemIndex() {
            return itemIndex;
        }

        public void setItemIndex(int itemIndex) {
            this.itemIndex = itemIndex;
        }

        public long getShowDuration() {
            return showDuration;
        }

        public void setShowDuration(long showDuration) {
            this.showDuration = showDuration;
        }

        public boolean isNeedBuy() {
            return needBuy;
        }

        public void setNeedBuy(boolean needBuy) {
            this.needBuy = needBuy;
        }

        public String getBuyTag() {
            return buyTag;
        }

        public void setBuyTag(String buyTag) {
            this.buyTag = buyTag;
        }

        public boolean isCanTryLook() {
            return canTryLook;
        }

        public void setCanTryLook(boolean canTryLook) {
            this.canTryLook = canTryLook;
        }

        public long getTryLookDuration() {
            return tryLookDuration;
        }

        public void setTryLookDuration(long tryLookDuration) {
            this.tryLookDuration = tryLookDuration;
        }

        public boolean isAlreadyApprove() {
            return alreadyApprove;
        }

        public void setAlreadyApprove(boolean alreadyApprove) {
            this.alreadyApprove = alreadyApprove;
        }

        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }

        /**
         * Returns an int. Widen it to long before combining it with showDuration or
         * tryLookDuration, so large totals do not overflow in int arithmetic.
         */
        public int getWatchDuration() {
            return watchDuration;
        }

        public void setWatchDuration(int watchDuration) {
            this.watchDuration = watchDuration;
        }

        public boolean isPreview() {
            return preview;
        }

        public void setPreview(boolean preview) {
            this.preview = preview;
        }
    }
}
