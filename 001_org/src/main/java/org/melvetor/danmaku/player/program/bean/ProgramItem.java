/*
 * Mutable value object describing one scheduled programme: display time text, start and end times
 * as longs, name, a timeby integer and the lunbo programme id, which is always stored as a String.
 * Callers fill it through one of three constructors or through the setters. Two getters do not
 * follow the field names: getProgramTvName returns mProgramName and getShowTime returns mShowTime.
 */
package org.melvetor.danmaku.player.program.bean;

public class ProgramItem {

    String mShowTime;
    long mStartTime;
    long mEndTime;
    String mProgramName;
    int mTimeby;
    String mLunboPid;

    public String getShowTime() {
        return mShowTime;
    }

    public void setShowTime(String mShowTime) {
        this.mShowTime = mShowTime;
    }

    public int getTimeby() {
        return mTimeby;
    }

    public void setTimeby(int mTimeby) {
        this.mTimeby = mTimeby;
    }

    public long getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(long mEndTime) {
        this.mEndTime = mEndTime;
    }

    public String getProgramTvName() {
        return mProgramName;
    }

    public void setmProgramName(String mProgramName) {
        this.mProgramName = mProgramName;
    }

    public long getmStartTime() {
        return mStartTime;
    }

    public void setmLunboPid(String mLunboPid) {
        this.mLunboPid = mLunboPid;
    }

    public String getmLunboPid() {
        return mLunboPid;
    }

    public void setmStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    /**
     * Main constructor. It stores every value as given, including a null mLunboPid.
     */
    public ProgramItem(String mProgramName, String mShowTime, long mStartTime
            , long mEndTime, int mTimeby, String mLunboPid) {
        this.mProgramName = mProgramName;
        this.mShowTime = mShowTime;
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        this.mTimeby = mTimeby;
        this.mLunboPid = mLunboPid;
    }

    /** the programme guide passes the looped programme's id as a number */
    public ProgramItem(String mProgramName, String mShowTime, long mStartTime
            , long mEndTime, int mTimeby, int mLunboPid) {
        // Delegates to the String constructor, so both forms end up with the same field state. For
        // example, the int 42 is stored as "42".
        this(mProgramName, mShowTime, mStartTime, mEndTime, mTimeby, String.valueOf(mLunboPid));
    }

    /**
     * Leaves the String fields null and the numeric fields 0 until the setters are called.
     */
    public ProgramItem() {
    }
}
