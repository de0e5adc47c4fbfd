/*
 * Holds the user profile from the server, with VIP state, points, block status and an optional
 * detail record. Several getters depend on UserSp login state: for a guest, isVip is false, the
 * nickname is a guest label and the avatar is null. When the nested xiaoaiInfo or detail objects
 * are null, their getters return new defaults without storing them. serial_id starts at "-1",
 * which needSerial_id treats the same as an empty id.
 */
package org.evvovo.user;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.common.utils.StringUtils;

public class UserInfoEntity extends BaseResponse {

    public static class XiaoAiInfo {
        public long uid;
        public String signature;
        public String head;
        public String tag;
        public int fancnt;
        public String hasfollow;
        public long followcnt;
        public String fans;
        public long balance;
        public String postion;

        public String leveldetail;
        public int level;
    }

    // VIP 标记（"Y" 为是）与到期时间
    private String vipFlag;
    private String vipDue;

    public int attentionAuthorNum;
    public int userBlockStatus;

    /**
     * "-1" marks an entity with no real id.
     */
    public String serial_id = "-1";
    public String nickname;
    public boolean has_unread_message;   //是否有未读消息
    public boolean has_unread_cmt_reply_message;   //是否有未读评论回复消息
    public boolean has_unread_cmt_approve_message;   //是否有未读评论点赞消息
    public boolean is_receive_redbag;   //今天是否领取了红包
    public boolean todayHasShareChannel;   // 当天为 true
    public int unreadCount;
    public int unreadCountOfCmtReply;  //未读评论回复消息条数
    public int unreadCountOfCmtApprove;  //未读评论点赞消息条数
    public int unreadCount2;
    public String avatar;
    public String bindPhoneNumber;
    public String default_name;
    public String location;
    public int feature1;
    public String childMode;
    public String favTvs;
    public String sTags;


    public int exp;

    public int favSVodCount;
    public boolean hasAuth;

    public int shortCollectCount;

    public int points;  //可用积分
    public int newPoints;   //新ui积分
    private double withdrawalAmount;  //可提现金额

    public List<Integer> badges;
    public List<String> blockTvIds;
    private XiaoAiInfo xiaoaiInfo;

    public String _u;

    public boolean isUserAccountLogin;  //用户是否需要登录
    public boolean needAuth;  // 是否需要调研
    public int watchHistoryCount;//观看历史数
    public int watchFavoriteCount;


    public String getLocation() {
        return TextUtils.isEmpty(location) ? "" : location;
    }

    public boolean isChinaLocation() {
        // An empty or unknown location counts as China; otherwise the text must contain 中国.
        return TextUtils.isEmpty(location) || location.contains("中国");
    }

    public void setPoints(int score) {
        this.points = score;
    }

    public void setNewPoints(int score) {
        this.newPoints = score;
    }

    public int getPoints() {
        return this.points;
    }

    public int getNewPoints() {
        return this.newPoints;
    }

    public void setWithdrawalAmount( double withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getWithdrawalAmountYuan(){
        // Divides by 100 and drops trailing zeros, e.g. 1250.0 gives "12.5" and 300.0 gives "3";
        // building from Double.toString stops binary float noise from reaching BigDecimal, and
        // dividing by 100 always ends, so no rounding mode is needed.
        return new BigDecimal(Double.toString(withdrawalAmount))
                .divide(new BigDecimal(Double.toString(100)))
                .stripTrailingZeros()
                .toPlainString();
    }

    public XiaoAiInfo getXiaoaiInfo() {
        // While the field is null, each call returns a new object, so edits to it are lost unless
        // passed to setXiaoaiInfo.
        return xiaoaiInfo == null ? new XiaoAiInfo() : xiaoaiInfo;
    }

    public void setXiaoaiInfo(XiaoAiInfo xiaoaiInfo) {
        this.xiaoaiInfo = xiaoaiInfo;
    }

    private long join_at;

    public void setDetail(DetailEntity detail) {
        this.detail = detail;
    }

    public static class DetailEntity {
        /**
         * Defaults to 男, so isMan is true until another value is set.
         */
        public String sex = "男";
        private String birthYear = "";
        public String area = "";
        public String signature = "";
        public String avatar = "";

        /**
         * Read once when the class loads, so every age uses that year for the life of the process.
         */
        private static int year = Calendar.getInstance().get(Calendar.YEAR);

        public int getAge() {
            // Counts the birth year itself, e.g. a current year Y and a birth year Y-20 give 21;
            // an empty birthYear uses the fixed value from getBirthYear.
            return year - StringUtils.parseInt(getBirthYear()) + 1;
        }

        public String getBirthYear() {
            if (!TextUtils.isEmpty(birthYear)) {
                return birthYear;
            }
            // Null or empty birthYear falls back to this fixed value, so getAge has a number to
            // parse.
            return "2015";
        }

        public void setBirthYear(String birthYear) {
            this.birthYear = birthYear;
        }

        public boolean isMan() {
            return "男".equals(sex);
        }
    }

    private DetailEntity detail;

    public DetailEntity getDetail() {
        // While detail is null, each call returns a new object, so changes to it are lost unless
        // passed to setDetail.
        return detail == null ? new DetailEntity() : detail;
    }

    /**
     * 是否是开通vip的用户
     */
    public boolean isVip() {
        // Guests are never VIP, whatever vipFlag holds.
        if (!UserSp.getInstance().isLogin()) {
            return false;
        }
        return "Y".equals(vipFlag);
    }

    public void setVipFlag(boolean isVipUser) {
        // Stored as "Y" or "N" text, the form isVip compares against.
        this.vipFlag = isVipUser ? "Y" : "N";
    }

    public String getVipDue() {
        return vipDue == null ? "" : vipDue;
    }

    public void setVipDue(String vipDue) {
        this.vipDue = vipDue;
    }

    public String getNickname() {
        if (!UserSp.getInstance().isLogin()) {
            return "游客";
        }
        // Falls back to default_name when no nickname is set.
        return !TextUtils.isEmpty(nickname) ? nickname : default_name;
    }

    public String getAvatar() {
        if (!UserSp.getInstance().isLogin()) {
            return null;
        }
        return avatar;
    }

    public String getSerial_id() {
        return serial_id;
    }

    public String getDefault_name() {
        return default_name;
    }

    public boolean needSerial_id() {
        // True only for a non-empty id that is not the "-1" default.
        return !TextUtils.isEmpty(serial_id) && !"-1".equals(serial_id);
    }

    public boolean isInitUser() {
        // userBlockStatus codes: 0 initial, 1 blocked, 2 white-listed; any other value matches
        // none of these three checks.
        return userBlockStatus == 0;
    }

    public boolean isBlockUser() {
        return userBlockStatus == 1;
    }

    public boolean isWhiteUser() {
        return userBlockStatus == 2;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    private boolean isNewUser;

    @Override
    public String toString() {
        // Lists only some fields; VIP data, withdrawal amount, detail and xiaoaiInfo are left out.
        return "UserInfoEntity{" +
                "watchFavoriteCount=" + watchFavoriteCount +
                ", userBlockStatus=" + userBlockStatus +
                ", favSVodCount=" + favSVodCount +
                ", favTvs='" + favTvs + '\'' +
                ", points=" + points +
                ", sTags='" + sTags + '\'' +
                ", is_receive_redbag=" + is_receive_redbag +
                ", serial_id='" + serial_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", todayHasShareChannel=" + todayHasShareChannel +
                ", exp=" + exp +
                ", avatar='" + avatar + '\'' +
                ", bindPhoneNumber='" + bindPhoneNumber + '\'' +
                ", shortCollectCount=" + shortCollectCount +
                ", default_name='" + default_name + '\'' +
                ", _u='" + _u + '\'' +
                ", watchHistoryCount=" + watchHistoryCount +
                ", isUserAccountLogin=" + isUserAccountLogin +
                ", location='" + location + '\'' +
                ", badges=" + badges +
                '}';
    }
}
