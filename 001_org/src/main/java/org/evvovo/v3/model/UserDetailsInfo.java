/*
 * Holds a user's profile fields. setUserDetailsInfo fills them from a server JSON object, and
 * setUserInfoToPrefs copies some of them into SharedPreferences. The PARAM constants are the JSON
 * keys, and setUserDetailsInfo reads seven of them. getUserInfoDetails only delegates to
 * LoginService and does not touch this instance's fields.
 */
package org.evvovo.v3.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.evvovo.common.utils.JSONUtils;
import org.evvovo.v3.service.LoginService;
import org.json.JSONObject;

public class UserDetailsInfo {

    public static final String PARAM_NICKNAME = "nickname";
    public static final String PARAM_SIGNATURE = "signature";
    public static final String PARAM_SEX = "sex";
    public static final String PARAM_AVATAR = "avatar";
    public static final String PARAM_BIRTH_YEAR = "birthYear";
    public static final String PARAM_AREA = "area";
    public static final String PARAM_INTEREST = "interest";
    public static final String PARAM_JOB = "job";
    public static final String PARAM_CERT_NAME = "certname";
    public static final String PARAM_CERT_IDCARD = "certidcard";
    public static final String PARAM_CERT_PHOTO = "certphoto";

    private String nickname;
    private String sex;
    private String avatar;
    private int birthYear;
    private String area;
    private String interest;
    private String job;


    public UserDetailsInfo() {
    }

    /**
     * Equivalent to the no-argument constructor followed by setUserDetailsInfo(object).
     */
    public UserDetailsInfo(JSONObject object) {
        setUserDetailsInfo(object);
    }

    /** Fetches the signed-in user's profile from the server again and stores it (prefs and UserSp). */
    public void getUserInfoDetails(Context context) {
        new LoginService(context).getUserInfoDetails();
    }

    /**
     * Overwrites all seven fields. Each string field is read with "" as the fallback passed to
     * JSONUtils, and birthYear with 2015.
     */
    public void setUserDetailsInfo(JSONObject info) {
        nickname = JSONUtils.getString(info, PARAM_NICKNAME, "");
        sex = JSONUtils.getString(info, PARAM_SEX, "");
        avatar = JSONUtils.getString(info, PARAM_AVATAR, "");
        birthYear = JSONUtils.getInt(info, PARAM_BIRTH_YEAR, 2015);
        area = JSONUtils.getString(info, PARAM_AREA, "");
        interest = JSONUtils.getString(info, PARAM_INTEREST, "");
        job = JSONUtils.getString(info, PARAM_JOB, "");
    }

    /**
     * Writes three entries and commits them through apply(); sex must be non-null, which
     * setUserDetailsInfo normally ensures. For example, sex "男", birthYear 1990 and area "X" store
     * true, "1990" and "X"; any other sex value, including "", stores false. Nickname, avatar,
     * interest and job are not written.
     */
    public void setUserInfoToPrefs(Context context, SharedPreferences prefs) {
        prefs.edit()
                .putBoolean("PREFS_USER_SEX", sex.equals("男"))
                .putString("org.evvovo.v3.userBirthYear", birthYear + "")
                .putString("org.evvovo.v3.userArea", area)
                .apply();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
