/*
 * Offers camera, photo-library and cancel choices in a dialog that tapping outside cannot close.
 * onCreate sets the layout, binds the three views through PhotoDialog_ViewBinding and makes the
 * dialog itself their click listener. onClick sends camera and photo taps to OnPhotoSelectListener
 * and then dismisses every time, so the cancel choice simply closes the dialog.
 */
package org.evvovo.v3.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.evvovo.fungolive.R;

public class PhotoDialog extends Dialog implements View.OnClickListener {

    private OnPhotoSelectListener listener;

    public void setOnPhotoSelectListener(OnPhotoSelectListener listener) {
        this.listener = listener;
    }

    private Context mContext;
    @BindView(R.id.rl_cert_cancel)
    View mCancelView;
    @BindView(R.id.rl_cert_camera)
    View mCameraView;
    @BindView(R.id.rl_cert_photo)
    View mPhotoView;


    public PhotoDialog(Context c) {
        this(c, R.style.yuntu_dialog);
    }

    public PhotoDialog(Context c, int theme) {
        super(c, theme);
        this.mContext = c;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo);
        // The binding must follow setContentView because it searches the decor view, and
        // initListener needs the fields it fills.
        new PhotoDialog_ViewBinding(this);
        initListener();
    }

    private void initListener() {
        mCancelView.setOnClickListener(this);
        mCameraView.setOnClickListener(this);
        mPhotoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cert_photo:
                // listener is called without a null check, so setOnPhotoSelectListener must be
                // called before any camera or photo tap.
                listener.onSelectPhoto();
                break;
            case R.id.rl_cert_camera:
                listener.onSelectCamera();
                break;
        }
        dismiss();
    }

    public interface OnPhotoSelectListener {
        void onSelectCamera();

        void onSelectPhoto();
    }
}
