/*
 * Holds configuration for the channel, program and touping exclusive areas. It has three groups of
 * title, content, left-text and right-text strings, plus exp limits, experience times and two
 * flags. Two methods compare the current user's exp, read from UserSp on each call, against
 * expLimit and toupingExpLimit. isTouping_exclusive_open combines its stored flag with the touping
 * check, so that getter's result depends on both this bean and the user entity at the moment of
 * the call.
 */
package org.evvovo.v5.bean;

import org.evvovo.user.UserSp;

/**
 * 开通独播专区配置
 */
public class ExclusiveConfigBean {
    private String channel_exclusive_title;
    private String channel_exclusive_content;
    private String channel_exclusive_left_text;
    private String channel_exclusive_right_text;
    private String program_exclusive_title;
    private String program_exclusive_content;
    private String program_exclusive_left_text;
    private String program_exclusive_right_text;
    private String touping_exclusive_title;
    private String touping_exclusive_content;
    private String touping_exclusive_left_text;
    private String touping_exclusive_right_text;
    /**
     * Minimum user exp tested by needExclusiveForExp. It defaults to 0, which any exp of 0 or more
     * passes.
     */
    private int expLimit;
    /**
     * Minimum user exp for touping. It is used by needToupingExclusiveForExp and, through that
     * method, by isTouping_exclusive_open.
     */
    private int toupingExpLimit;
    /**
     * This and touping_experience_time are only stored and returned. No logic in this class reads
     * them.
     */
    private long channel_experience_time;
    private long touping_experience_time;
    // 是否开启投屏独播
    private boolean touping_exclusive_open;
    // 是否开启视频时长大于5s在频道独播
    private boolean channel_experience_need_watch_5s;

    public long getChannel_experience_time() {
        return channel_experience_time;
    }

    public void setChannel_experience_time(long channel_experience_time) {
        this.channel_experience_time = channel_experience_time;
    }

    public long getTouping_experience_time() {
        return touping_experience_time;
    }

    public void setTouping_experience_time(long touping_experience_time) {
        this.touping_experience_time = touping_experience_time;
    }

    public boolean isChannel_experience_need_watch_5s() {
        return channel_experience_need_watch_5s;
    }

    public void setChannel_experience_need_watch_5s(boolean channel_experience_need_watch_5s) {
        this.channel_experience_need_watch_5s = channel_experience_need_watch_5s;
    }

    /**
     * Returns true only when the stored flag is set and the user's exp reaches toupingExpLimit.
     * For example, with the flag true and toupingExpLimit 100, exp 80 gives false and exp 100
     * gives true. Because the setter stores the raw flag, this getter does not simply echo what
     * was set.
     */
    public boolean isTouping_exclusive_open() {
        return touping_exclusive_open && needToupingExclusiveForExp();
    }

    /**
     * Reads exp from UserSp on every call, so the result follows the current user, not a value
     * fixed when this bean was filled. The comparison is inclusive: exp equal to expLimit returns
     * true. getEntity() is dereferenced directly, so the entity must exist when this runs.
     */
    public boolean needExclusiveForExp() {
        return UserSp.getInstance().getEntity().exp >= expLimit;
    }

    /**
     * Same inclusive test as needExclusiveForExp, but against toupingExpLimit. With the default
     * limit of 0, any non-negative exp passes.
     */
    public boolean needToupingExclusiveForExp() {
        return UserSp.getInstance().getEntity().exp >= toupingExpLimit;
    }

    /**
     * Stores the raw flag. isTouping_exclusive_open still applies the exp check when the value is
     * read.
     */
    public void setTouping_exclusive_open(boolean touping_exclusive_open) {
        this.touping_exclusive_open = touping_exclusive_open;
    }

    public String getChannel_exclusive_title() {
        return channel_exclusive_title;
    }

    public void setChannel_exclusive_title(String channel_exclusive_title) {
        this.channel_exclusive_title = channel_exclusive_title;
    }

    public String getChannel_exclusive_content() {
        return channel_exclusive_content;
    }

    public void setChannel_exclusive_content(String channel_exclusive_content) {
        this.channel_exclusive_content = channel_exclusive_content;
    }

    public String getChannel_exclusive_left_text() {
        return channel_exclusive_left_text;
    }

    public void setChannel_exclusive_left_text(String channel_exclusive_left_text) {
        this.channel_exclusive_left_text = channel_exclusive_left_text;
    }

    public String getChannel_exclusive_right_text() {
        return channel_exclusive_right_text;
    }

    public void setChannel_exclusive_right_text(String channel_exclusive_right_text) {
        this.channel_exclusive_right_text = channel_exclusive_right_text;
    }

    public String getProgram_exclusive_title() {
        return program_exclusive_title;
    }

    public void setProgram_exclusive_title(String program_exclusive_title) {
        this.program_exclusive_title = program_exclusive_title;
    }

    public String getProgram_exclusive_content() {
        return program_exclusive_content;
    }

    public void setProgram_exclusive_content(String program_exclusive_content) {
        this.program_exclusive_content = program_exclusive_content;
    }

    public String getProgram_exclusive_left_text() {
        return program_exclusive_left_text;
    }

    public void setProgram_exclusive_left_text(String program_exclusive_left_text) {
        this.program_exclusive_left_text = program_exclusive_left_text;
    }

    public String getProgram_exclusive_right_text() {
        return program_exclusive_right_text;
    }

    public void setProgram_exclusive_right_text(String program_exclusive_right_text) {
        this.program_exclusive_right_text = program_exclusive_right_text;
    }

    public String getTouping_exclusive_title() {
        return touping_exclusive_title;
    }

    public void setTouping_exclusive_title(String touping_exclusive_title) {
        this.touping_exclusive_title = touping_exclusive_title;
    }

    public String getTouping_exclusive_content() {
        return touping_exclusive_content;
    }

    public void setTouping_exclusive_content(String touping_exclusive_content) {
        this.touping_exclusive_content = touping_exclusive_content;
    }

    public String getTouping_exclusive_left_text() {
        return touping_exclusive_left_text;
    }

    public void setTouping_exclusive_left_text(String touping_exclusive_left_text) {
        this.touping_exclusive_left_text = touping_exclusive_left_text;
    }

    public String getTouping_exclusive_right_text() {
        return touping_exclusive_right_text;
    }

    public void setTouping_exclusive_right_text(String touping_exclusive_right_text) {
        this.touping_exclusive_right_text = touping_exclusive_right_text;
    }

    /**
     * Returns the raw limit. The exp comparison itself lives in needExclusiveForExp.
     */
    public int getExpLimit() {
        return expLimit;
    }

    public void setExpLimit(int expLimit) {
        this.expLimit = expLimit;
    }

    public int getToupingExpLimit() {
        return toupingExpLimit;
    }

    public void setToupingExpLimit(int toupingExpLimit) {
        this.toupingExpLimit = toupingExpLimit;
    }
}
