/*
 * Short video item on BaseVideoInfo that adds its URL, counters and an approval flag. Setting the
 * flag adjusts approveCount.
 */
package org.evvovo.v4.bean;

import java.io.Serializable;

public class VideoShortEntity extends BaseVideoInfo implements Serializable {

    public String videoUrl;
    public String videoExpireTime;
    private boolean alreadyApprove;
    public int commentCount;
    public int approveCount;
    public String publishTime;
    public int cateId;

    /**
     * Sets only the id; contentType is left as BaseVideoInfo sets it.
     */
    public VideoShortEntity(int shortInfoId) {
        this.contentId = shortInfoId;
    }

    public VideoShortEntity() {
        super();
    }

    public boolean isAlreadyApprove() {
        return alreadyApprove;
    }

    public void setAlreadyApprove(boolean alreadyApprove) {
        this.alreadyApprove = alreadyApprove;
        // Adjusts the count on every call, even when the flag does not change. With approveCount
        // 0, setAlreadyApprove(false) computes -1 and stores 0, and a following true makes it 1.
        int count = alreadyApprove ? approveCount + 1 : approveCount - 1;
        this.approveCount = count < 0 ? 0 : count;
    }
}
