/*
 * A bottom-anchored dialog for picking an avatar, with camera, album and cancel choices. The
 * constructor sets the layout and the bottom-up mode, and initView wires the three buttons.
 * Callers supply the camera and album actions through the two setters. Each button dismisses the
 * dialog and logs a my_head_click analytics event before any caller action runs.
 */
package org.evvovo.v4.dialog;

import android.view.View;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;

public class ChoosePhotoDialog extends BaseDialog {
    /**
     * These are caller-supplied actions. Either may be null, in which case its button only
     * dismisses and logs.
     */
    private View.OnClickListener cameraClick;
    private View.OnClickListener albumClick;

    public ChoosePhotoDialog() {
        setLayoutId(R.layout.pick_avatar_dialog);
        hasBottomUP(true);
    }

    @Override
    protected void initView() {
        super.initView();
        View cancelView = mViewHolder.getView(R.id.cancel);
        View cameraToAvatarView = mViewHolder.getView(R.id.camera_to_avatar);
        View albumToAvatarView = mViewHolder.getView(R.id.album_to_avatar);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePhotoDialog.this.dismiss();
                AnalyticsCore.getInstance().onEvent("my_head_click", "选择头像-取消");
            }
        });
        cameraToAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePhotoDialog.this.dismiss();
                AnalyticsCore.getInstance().onEvent("my_head_click", "选择头像-拍照");
                // The dialog is dismissed before this callback runs, so the callback gets the
                // clicked view of a dialog that is already closing.
                if (cameraClick != null) {
                    cameraClick.onClick(v);
                }
            }
        });
        albumToAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePhotoDialog.this.dismiss();
                AnalyticsCore.getInstance().onEvent(getActivity(), "my_head_click", "选择头像-相册");
                if (albumClick != null) {
                    albumClick.onClick(v);
                }
            }
        });
    }

    /**
     * The listener field is read at click time, so setting it after initView has run still takes
     * effect on the next tap.
     */
    public void setCameraClick(View.OnClickListener cameraClick) {
        this.cameraClick = cameraClick;
    }

    public void setAlbumClick(View.OnClickListener albumClick) {
        this.albumClick = albumClick;
    }

}
