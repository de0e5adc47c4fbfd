package org.melvetor.danmaku.player;

public class PlayerChannelSourceViewHolder {

    /**
     * -1 means no playlist entry is selected yet.
     */
    public int mPlayListSelected = -1;
    public int sequenceFaileCount = 0;
    public String mLunboChannelUrl;
}
