package org.melvetor.danmaku.player;

/**
 * The live player on the IJK engine. Of it the checkout has only what the realtime event pages
 * (AnswerEventFragment, PlayerEventsFragment) look at first: the channel/source holder of the
 * IJK player on screen. Nothing here starts that player, so the holder stays null and the pages
 * use the holder of {@link VlcLivePlayerFragment}.
 */
public class IjkLivePlayerFragment {

    /**
     * This is static, so one value serves the whole process. It stays null here, so readers must
     * handle null.
     */
    public static PlayerChannelSourceViewHolder mChannelSourceViewHolder;
}
