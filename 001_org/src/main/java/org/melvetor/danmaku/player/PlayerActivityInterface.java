/*
 * Declares what a player host exposes to helper code. This covers its Activity and Toast, the
 * current channel id, name and title, and playback actions such as start, pause and reload. It
 * also covers the landscape and portrait views for time, source, favourite and comment switches,
 * plus the audio and fragment managers. Helpers can therefore update player UI through this
 * interface alone.
 */
package org.melvetor.danmaku.player;

import android.app.Activity;
import android.media.AudioManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

public interface PlayerActivityInterface {

    Activity getContext();

    Toast getToast();

    int getTvId();

    void setTVID(int id);

    String getTvName();

    void setTvName(String name);

    void refreshUMCommentID(int videoidentity, String tvname);

    void setTvTitle(String title);

    void setWatermark(int type);

    void startVideo(String url);

    void hideVirtualKeys();

    void hideAllExceptVirtualKeys();

    void onChOrSrcClick();

    TextView getPlayTimeView();

    ImageView getFavImageButton();

    TextView getTvSourceViewV();

    ImageView getVerticalFavImageButton();

    TextView getVerticalTvNameView2();

    TextView getVerticalTvNameView();

    TextView getTvTitleView();

    TextView getTvNameView();

    TextView getTvSourceView();

    ImageButton getDanmuSwitchButton();

    ImageButton getDanmuVerticalSwitchButton();

    AudioManager getAudioManager();



    FragmentManager getPlayerFragmentManager();

    String getChannelTag();

    void pauseVideo();

    void reload(String url);



}
