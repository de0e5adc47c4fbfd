/*
 * Holds a finished game's teams, icons, league and final score and carries them between components
 * as a Parcelable; the Parcel constructor and writeToParcel move the fields in one fixed order,
 * and only a few fields have accessors.
 */
package org.evvovo.a8sport.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A finished game of the sports feed with its final score; opens the result screen of the sports
 * app, to which it is passed as a Parcelable.
 */
public class ResultItem implements HotMode, Parcelable {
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
    private int data1;
    private int hostScore;
    private int guestScore;
    private String backLooks;
    private int liveLiteral;
    private String sinaMatchDataUrl;
    private boolean custom;

    /**
     * custom is not a parameter, so an item built here has custom false; only an item read from a
     * parcel can carry true.
     */
    public ResultItem(String gameID, String hostName, String guestName, String hostIcon, String guestIcon,
                      String date, String leagueName, int leagueID, boolean fire, boolean order,
                      int hostSupport, int guestSupport, int data1, int hostScore, int guestScore,
                      String backLooks, int liveLiteral, String sinaMatchDataUrl) {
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
        this.data1 = data1;
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.backLooks = backLooks;
        this.liveLiteral = liveLiteral;
        this.sinaMatchDataUrl = sinaMatchDataUrl;
    }

    /**
     * Reads must follow writeToParcel field by field with the same types; one read out of place
     * shifts every later value.
     */
    protected ResultItem(Parcel in) {
        gameID = in.readString();
        hostName = in.readString();
        guestName = in.readString();
        hostIcon = in.readString();
        guestIcon = in.readString();
        date = in.readString();
        leagueName = in.readString();
        leagueID = in.readInt();
        // Booleans travel as ints and only 1 reads back as true; writeToParcel writes 1 or 0.
        fire = in.readInt() == 1;
        order = in.readInt() == 1;
        hostSupport = in.readInt();
        guestSupport = in.readInt();
        data1 = in.readInt();
        hostScore = in.readInt();
        guestScore = in.readInt();
        backLooks = in.readString();
        liveLiteral = in.readInt();
        sinaMatchDataUrl = in.readString();
        custom = in.readInt() == 1;
    }

    /**
     * Writes the fields in declaration order, which the Parcel constructor mirrors; a new field
     * must be added at the same position in both.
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
        dest.writeInt(data1);
        dest.writeInt(hostScore);
        dest.writeInt(guestScore);
        dest.writeString(backLooks);
        dest.writeInt(liveLiteral);
        dest.writeString(sinaMatchDataUrl);
        dest.writeInt(custom ? 1 : 0);
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild a ResultItem from a parcel.
     */
    public static final Creator<ResultItem> CREATOR = new Creator<ResultItem>() {
        @Override
        public ResultItem createFromParcel(Parcel in) {
            return new ResultItem(in);
        }

        @Override
        public ResultItem[] newArray(int size) {
            // newArray only allocates; its slots stay null until filled.
            return new ResultItem[size];
        }
    };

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

    public String getLeagueName() {
        return leagueName;
    }

    /**
     * The only setter: the league name can be replaced after the item is built, and later parcels
     * carry the new name.
     */
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getHostScore() {
        return hostScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public boolean isCustom() {
        return custom;
    }
}
