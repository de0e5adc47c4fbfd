package org.melvetor.danmaku.player;

import android.os.Bundle;

/**
 * What the portrait player's host does for its fragments: show or hide the views under the video,
 * and start live or on-demand playback from a bundle.
 */
public interface PlayerPortraitViewInterface {

    /**
     * bundle is the channel bundle that LivePortraitTabFragments takes as its arguments.
     */
    void showPortraitBottomView(Bundle bundle);

    void hidePortraitBottomView();

    void startLivePlayer(Bundle bundle);

    void startVodPlayer(Bundle bundle);

    boolean isShowYoumiVideoAD();
}
