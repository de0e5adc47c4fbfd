/*
 * Maps an author's label to a badge image and sends a tap on the author's avatar to login, a live
 * channel or the author's profile. Both methods work on an AuthorInfoEntity and keep no state of
 * their own.
 */
package org.evvovo.v4.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import org.evvovo.fungolive.R;
import org.evvovo.v3.model.ServerConfigForLoginInterceptConfig;
import org.evvovo.v4.bean.AuthorInfoEntity;
import org.evvovo.v4.emum.AuthorLabelType;
import org.evvovo.v4.manager.JumpManager;
import org.melvetor.danmaku.helper.ImageLoader;

public class AuthorHelper {

    private static final AuthorHelper ourInstance = new AuthorHelper();

    public static AuthorHelper getInstance() {
        return ourInstance;
    }

    private AuthorHelper() {
    }

    public void changeAuthorIcon(ImageView label, AuthorInfoEntity entity) {

        if (label == null) {
            return;
        }

        // The badge is hidden first, so a reused view never keeps an old badge when no label
        // applies.
        label.setVisibility(View.GONE);

        // Zero means no badge: a null entity, a null label or any label other than the four below
        // leaves the view hidden.
        int imgId = 0;
        if (entity != null && entity.label != null) {

            if (entity.label == AuthorLabelType.live) {
                imgId = R.drawable.img_screen_live;
            } else if (entity.label == AuthorLabelType.update) {
                imgId = R.drawable.img_screen_update;
            } else if (entity.label == AuthorLabelType.rec) {
                imgId = R.drawable.img_screen_recommend;
            } else if (entity.label == AuthorLabelType.loveshow) {
                imgId = R.drawable.img_screen_loveshow;
            }
        }

        if (imgId != 0) {
            label.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImageResource(imgId, label);
        } else {
            label.setVisibility(View.GONE);
        }
    }

    public void jumpForAuthorHead(Context context, AuthorInfoEntity entity) {

        // entity must not be null because it is dereferenced at once. If the author has a
        // recommended live stream and the label is loveshow, nothing happens.
        if (entity.hasRecLive()) {

            if (entity.label != AuthorLabelType.loveshow) {
                if (ServerConfigForLoginInterceptConfig.getConfig().isSwitch_channel_need_login()) {
                    // The context is cast to Activity here, so callers must pass an Activity
                    // whenever the login switch is on.
                    JumpManager.getInstance().jumpLogin((Activity) context, 13);
                } else {
                    JumpManager.getInstance().jumpChannel(context, entity.recLiveTvId);
                }
            }
        } else {
            JumpManager.getInstance().jumpPersonInfo(context, entity.uid);
        }
    }
}
