/*
 * Plain data holder for one short video: counts, author info, the viewer's approve, attention and
 * collect states, and share and cover addresses. The adapter sees it as type 4 with span size 1.
 */
package org.evvovo.v4.multi.entity;

import org.evvovo.v4.multi.MultipleItem;

public class ShortVideoItemEntity extends MultipleItem {

    public String videoUrl;


    public int approveCount;

    public int cateId;


    public int collectCount;

    public int commentCount;

    public String content;


    public String coverUrl;

    public String duration;

    public int fansCount;

    public String id;

    public String nickname;

    public String publishTime;

    public int shareCount;

    public String avatar;

    public String refreshTime;

    public String uid;

    public int videoCount;

    public int watchCount;

    public boolean alreadyApprove;

    public boolean alreadyAttention;

    public boolean alreadyCollect;

    public String titleBarName;

    public String shareUrl;

    public boolean isDisPlayExposured;

    /**
     * 竖屏视频(短视频页面)
     */
    @Override
    public int getItemType() {
        // 4 is not among the ids declared in MultipleItem, so it does not collide with them.
        return 4;
    }

    @Override
    public float getSpanSize() {
        return 1;
    }
}
