/*
 * Holds a coming or running game with its teams, league, channels, odds and live score, and passes
 * it across components as a Parcelable. The Parcel constructor and writeToParcel move the same
 * fields in the same order. Score and status start at zero from the constructor and change only
 * through their setters, and such changes travel with the next parcel.
 */
package org.evvovo.a8sport.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coming or running game of the sports feed. The date is formatted "yyyy-MM-dd HH:mm";
 * channels and backLooks hold the JSON arrays of live channels and replays as text; data1 is 0
 * for a plain game (opens the schedule screen of the sports app) and 1 for one with an activity.
 * Passed to the sports app and to reminders as a Parcelable.
 */
public class ScheduleItem implements HotMode, ScheduleMode, Parcelable {
    private String gameID;
    private String hostName;
    private String guestName;
    private String hostIcon;
    private String guestIcon;
    private String date;
    private String leagueName;
    private int leagueID;
    private boolean fire;
    private boolean order;
    private int hostSupport;
    private int guestSupport;
    private String channels;
    private String backLooks;
    private int data1;
    private int liveLiteral;
    private String odds;
    /**
     * videoType is a long, so it is written with writeLong and read with readLong; an int call on
     * either side would misalign every field after it.
     */
    private long videoType;
    private boolean custom;
    private int visit;
    private String sinaMatchDataUrl;
    /**
     * hostScore, guestScore and status are not constructor parameters: a new item has 0 for each
     * until it is set or read from a parcel.
     */
    private int hostScore;
    private int guestScore;
    private int status;

    public ScheduleItem(String gameID, String hostName, String guestName, String hostIcon, String guestIcon,
                        String date, String leagueName, int leagueID, boolean fire, boolean order,
                        int hostSupport, int guestSupport, String channels, String backLooks, int data1,
                        int liveLiteral, String odds, long videoType, boolean custom, int visit,
                        String sinaMatchDataUrl) {
        this.gameID = gameID;
        this.hostName = hostName;
        this.guestName = guestName;
        this.hostIcon = hostIcon;
        this.guestIcon = guestIcon;
        this.date = date;
        this.leagueName = leagueName;
        this.leagueID = leagueID;
        this.fire = fire;
        this.order = order;
        this.hostSupport = hostSupport;
        this.guestSupport = guestSupport;
        this.channels = channels;
        this.backLooks = backLooks;
        this.data1 = data1;
        this.liveLiteral = liveLiteral;
        this.odds = odds;
        this.videoType = videoType;
        this.custom = custom;
        this.visit = visit;
        this.sinaMatchDataUrl = sinaMatchDataUrl;
    }

    /**
     * Mirrors writeToParcel exactly, field for field and type for type; e.g. swapping the reads of
     * channels and backLooks would silently exchange the two JSON texts, since both are strings.
     */
    protected ScheduleItem(Parcel in) {
        gameID = in.readString();
        hostName = in.readString();
        guestName = in.readString();
        hostIcon = in.readString();
        guestIcon = in.readString();
        date = in.readString();
        leagueName = in.readString();
        leagueID = in.readInt();
        fire = in.readInt() == 1;
        order = in.readInt() == 1;
        hostSupport = in.readInt();
        guestSupport = in.readInt();
        channels = in.readString();
        backLooks = in.readString();
        data1 = in.readInt();
        liveLiteral = in.readInt();
        odds = in.readString();
        videoType = in.readLong();
        // Only 1 reads back as true; writeToParcel writes 1 or 0 for each boolean.
        custom = in.readInt() == 1;
        visit = in.readInt();
        sinaMatchDataUrl = in.readString();
        hostScore = in.readInt();
        guestScore = in.readInt();
        status = in.readInt();
    }

    /**
     * Field order here is the wire order of the parcel; hostScore, guestScore and status come
     * last, after the constructor fields, and a new field belongs at the same position in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameID);
        dest.writeString(hostName);
        dest.writeString(guestName);
        dest.writeString(hostIcon);
        dest.writeString(guestIcon);
        dest.writeString(date);
        dest.writeString(leagueName);
        dest.writeInt(leagueID);
        dest.writeInt(fire ? 1 : 0);
        dest.writeInt(order ? 1 : 0);
        dest.writeInt(hostSupport);
        dest.writeInt(guestSupport);
        dest.writeString(channels);
        dest.writeString(backLooks);
        dest.writeInt(data1);
        dest.writeInt(liveLiteral);
        dest.writeString(odds);
        dest.writeLong(videoType);
        dest.writeInt(custom ? 1 : 0);
        dest.writeInt(visit);
        dest.writeString(sinaMatchDataUrl);
        dest.writeInt(hostScore);
        dest.writeInt(guestScore);
        dest.writeInt(status);
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public static CREATOR is how Android rebuilds a ScheduleItem from a parcel.
     */
    public static final Creator<ScheduleItem> CREATOR = new Creator<ScheduleItem>() {
        @Override
        public ScheduleItem createFromParcel(Parcel in) {
            return new ScheduleItem(in);
        }

        @Override
        public ScheduleItem[] newArray(int size) {
            return new ScheduleItem[size];
        }
    };

    public String getGameID() {
        return gameID;
    }

    public String getHostName() {
        return hostName;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getHostIcon() {
        return hostIcon;
    }

    public String getGuestIcon() {
        return guestIcon;
    }

    public String getDate() {
        return date;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getChannels() {
        return channels;
    }

    public int getData1() {
        return data1;
    }

    /**
     * Named getCustom, unlike isCustom in ResultItem; callers use this name.
     */
    public boolean getCustom() {
        return custom;
    }

    public int getHostScore() {
        return hostScore;
    }

    /**
     * One of the three setters: score and status are the only fields that can change after
     * construction.
     */
    public void setHostScore(int hostScore) {
        this.hostScore = hostScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
