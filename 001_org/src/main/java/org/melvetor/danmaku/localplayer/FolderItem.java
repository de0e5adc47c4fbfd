package org.melvetor.danmaku.localplayer;

import java.util.ArrayList;

/**
 * A folder holding local videos; the count starts at one for the video that created it.
 */
public class FolderItem {
    private final String folderPath;
    private final String folderName;
    private final ArrayList<LocalVideo> videoList = new ArrayList<LocalVideo>();
    /**
     * Starts at one because a folder is made for its first video, so call addVideoCount only for
     * later ones. It is kept apart from videoList, so the two can differ.
     */
    private int videoCount = 1;

    public FolderItem(String folderPath, String folderName) {
        this.folderPath = folderPath;
        this.folderName = folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<LocalVideo> getVideoList() {
        return videoList;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void addVideoCount() {
        videoCount++;
    }
}
