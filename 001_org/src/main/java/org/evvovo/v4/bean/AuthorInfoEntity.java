/*
 * Holds a creator profile: id, nickname, avatar, counts, whether the user follows them, a
 * recommended live-stream id, a label and a group. Reads of the follow state are gated on the user
 * being logged in, and changing that state also adjusts the local fan count, so the count shown
 * follows the user's action without a reload.
 */
package org.evvovo.v4.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.evvovo.user.UserSp;
import org.evvovo.v4.emum.AuthorLabelType;

/**
 * 网红信息
 */
public class AuthorInfoEntity implements Serializable {
    public String uid;
    public String nickname;
    public String avatar;
    private boolean alreadyAttention;
    /**
     * Kept as one String, with no parsing done in this class.
     */
    public String loveshowRoomIds;
    private int fansCount;
    private int approveCount;
    private int videoCount;

    // 推流跳转字段
    public int recLiveTvId;

    // 签约标签
    public AuthorLabelType label;

    // 网红所在分组
    public RecommendAuthorGroupEntity group;

    /**
     是否存在推荐推流
     */
    public boolean hasRecLive(){
        // An id of 0 or below means there is no recommended stream, so the int's default of 0
        // reads as none.
        return recLiveTvId > 0;
    }

    /**
     * 获取短昵称
     */
    public String getShortNickname() {
        // Nicknames longer than five characters are cut to their first five characters plus "...".
        // For example, "Hello World" becomes "Hello...". A null, empty or short nickname is
        // returned as it is.
        if (!TextUtils.isEmpty(nickname) && nickname.length() > 5) {
            return nickname.substring(0, 5) + "...";
        }
        return nickname;
    }

    /**
     * @return 粉丝数量
     */
    public int getFansCount() {
        return fansCount;
    }

    /**
     * @return 获赞数量
     */
    public int getApproveCount() {
        return approveCount;
    }

    /**
     * @return 视频数量
     */
    public int getVideoCount() {
        return videoCount;
    }

    /**
     * @return 是否已经关注
     */
    public boolean isAlreadyAttention() {
        // Reports false whenever no user is logged in, even if the stored flag is true, so a
        // logged-out view never shows a followed state.
        return alreadyAttention && UserSp.getInstance().isLogin();
    }

    /**
     * @param alreadyAttention 是否已经关注
     */
    public void setAlreadyAttention(boolean alreadyAttention) {
        this.alreadyAttention = alreadyAttention;

        // The count moves by one on every call, whether or not the flag actually changed, so this
        // should be called once for each real follow or unfollow.
        int count = alreadyAttention ? fansCount + 1 : fansCount - 1;
        // Clamps at zero. For example, unfollowing with fansCount 0 gives -1, which is stored as
        // 0.
        fansCount = count < 0 ? 0 : count;
    }

    public boolean isEmpty(){
        // An empty or null uid marks a placeholder profile, such as the one BaseVideoInfo creates
        // lazily.
        return TextUtils.isEmpty(uid);
    }

}
