package org.melvetor.danmaku.localplayer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A local video file: its title, file name, full path and the folder it lies in. It travels in
 * an intent as a list (LocalPlayerFolderActivity puts the ArrayList, LocalPlayerVideoActivity
 * reads it as a parcelable list), so it is both Serializable and Parcelable.
 */
public class LocalVideo implements Parcelable, Serializable {
    private final String title;
    private final String displayName;
    private final String path;
    private final String folderPath;
    private final String folderName;

    public LocalVideo(String title, String displayName, String path, String folderPath, String folderName) {
        this.title = title;
        this.displayName = displayName;
        this.path = path;
        this.folderPath = folderPath;
        this.folderName = folderName;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getFolderName() {
        return folderName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the read order in createFromParcel and the constructor's
        // parameter order. Otherwise fields swap silently, since all five are Strings.
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeString(path);
        dest.writeString(folderPath);
        dest.writeString(folderName);
    }

    public static final Creator<LocalVideo> CREATOR = new Creator<LocalVideo>() {
        @Override
        public LocalVideo createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the five reads fill title, displayName,
            // path, folderPath and folderName in the order written.
            return new LocalVideo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public LocalVideo[] newArray(int size) {
            return new LocalVideo[size];
        }
    };
}
