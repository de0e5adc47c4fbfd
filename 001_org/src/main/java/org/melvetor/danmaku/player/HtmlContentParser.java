package org.melvetor.danmaku.player;

import android.content.Context;

import java.util.ArrayList;

/**
 * The second parse of a live source address: a carousel ("tvnow://" + programme id, video mode 2)
 * is not a stream but a list of videos fetched from the server by {@link LivebackContentParser};
 * the first playable video of that list reaches the player through
 * {@link PlayerActivityInterface#startVideo(String)}. Any other address plays as it is.
 */
public class HtmlContentParser {

    static final String LUNBO_SCHEME = "tvnow://";

    private final Context mContext;
    private PlayerActivityInterface mPlayer;
    private LivebackContentParser mLunboParser;
    /** the address whose parse is under way, null when none is */
    private String mParsingUrl;

    public HtmlContentParser(Context context, PlayerActivityInterface player) {
        mContext = context;
        mPlayer = player;
    }

    /**
     * Whether url must be parsed before it can play; when it must, the parse starts here (unless
     * one for the same address is already under way) and its result arrives through startVideo.
     * The carousel's programme is lunboItemId when set, else the id in the address.
     */
    public boolean needSecondParse(String url, boolean isReplay, int lunboItemId, boolean force) {
        if (url == null || !url.startsWith(LUNBO_SCHEME)) {
            return false;
        }
        // The same address is already being parsed and no restart is forced, so it waits for that
        // result instead of sending a second request.
        if (!force && url.equals(mParsingUrl)) {
            return true;
        }
        mParsingUrl = url;
        String pid = lunboItemId > 0 ? String.valueOf(lunboItemId) : url.substring(LUNBO_SCHEME.length());
        if (mLunboParser == null) {
            mLunboParser = new LivebackContentParser(mContext);
        }
        mLunboParser.addCallBack(new LivebackContentParser.CallBack() {
            @Override
            public void startPlayback(String playlistUrl, long mPlaybackSeek) {
            }

            @Override
            public void startPlaybackAQY(String playlistUrl) {
            }

            @Override
            public void startPlaybackLunbo(ArrayList<String> videoUrls) {
                // This is cleared before the list is checked, so even an empty answer lets the
                // next call for this address parse again.
                mParsingUrl = null;
                if (mPlayer != null && videoUrls != null && !videoUrls.isEmpty()) {
                    mPlayer.startVideo(videoUrls.get(0));
                }
            }

            @Override
            public void onEndTimeChanged(long newEndTime) {
            }
        });
        mLunboParser.parseLunboJsonContent(mContext, pid);
        return true;
    }

    /**
     * Drops a parse under way unless it is for url; all drops it whatever it is for. A dropped
     * parse delivers nothing.
     */
    public void cancelExistParser(String url, boolean all) {
        if (mParsingUrl == null) {
            return;
        }
        // A null url never matches, so it drops the parse just as all does.
        if (all || url == null || !url.equals(mParsingUrl)) {
            mParsingUrl = null;
            if (mLunboParser != null) {
                mLunboParser.release();
            }
        }
    }

    /** the player is gone: nothing is delivered any more */
    public void release() {
        cancelExistParser(null, true);
        // After this, startPlaybackLunbo finds mPlayer null and starts nothing.
        mPlayer = null;
    }
}
