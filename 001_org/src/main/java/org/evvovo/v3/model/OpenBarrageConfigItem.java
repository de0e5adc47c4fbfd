/*
 * Holds block-condition settings as strings set through setters and answers the BlockCondition
 * getters from them. Flag strings become booleans by an exact, case-sensitive match with YES, so
 * null, "yes" or "Y" all read false. The word list arrives as one JSON string and is parsed only
 * on first read.
 */
package org.evvovo.v3.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.evvovo.common.utils.GsonManager;

public class OpenBarrageConfigItem implements BlockCondition{

    public static final String YES = "YES";
    public static final String TYPE_SEARCH = "TYPE_SEARCH";
    private String minExp;
    private String startEndTime;
    /**
     * Defaults to an empty string rather than null.
     */
    private String tvId = "";
    private String exArea;
    private String ifBlockBlacklistUsers;
    private String ifBlockOverseasUsers;
    private String words;
    private List<String> wordsList;

    /**
     * getArea and getExArea both return exArea.
     */
    @Override
    public String getArea() {
        return exArea;
    }
    public String getExArea() {
        return exArea;
    }
    public void setExArea(String exArea) {
        this.exArea = exArea;
    }

    public void setIfBlockBlacklistUsers(String ifBlockBlacklistUsers) {
        this.ifBlockBlacklistUsers = ifBlockBlacklistUsers;
    }
    public boolean isBlockBlacklistUsers() {
        return YES.equals(ifBlockBlacklistUsers);
    }

    /**
     * Always null; this item has no points threshold.
     */
    @Override
    public String getMinPoints() {
        return null;
    }

    public void setIfBlockOverseasUsers(String ifBlockOverseasUsers) {
        this.ifBlockOverseasUsers = ifBlockOverseasUsers;
    }
    public boolean isBlockOverseasUsers() {
        return YES.equals(ifBlockOverseasUsers);
    }


    @Override
    public String getMinExp() {
        return minExp;
    }
    public void setMinExp(String minExp) {
        this.minExp = minExp;
    }

    public String getStartEndTime() {
        return startEndTime;
    }
    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }


    public String getTvId() {
        return tvId;
    }
    public void setTvId(String tvId) {
        this.tvId = tvId;
    }


    // words holds a JSON array, parsed lazily on first access
    public List<String> getWords(){
        // The parsed list is cached, so calling setWords after the first getWords leaves the
        // returned list unchanged.
        if ( wordsList == null ){
            wordsList = GsonManager.getInstance().fromJson(words, new TypeToken<List<String>>(){}.getType());
        }
        return wordsList;
    }
    public void setWords(String words){
        this.words = words;
    }

}
