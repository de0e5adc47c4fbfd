/*
 * Fills PhotoDialog's three view fields by looking up their ids in the dialog's decor view, and
 * throws if any is missing. unbind clears the fields and refuses a second call. It attaches no
 * click listeners; PhotoDialog adds those itself.
 */
package org.evvovo.v3.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class PhotoDialog_ViewBinding implements Unbinder {
    private PhotoDialog target;

    public PhotoDialog_ViewBinding(PhotoDialog target) {
        // Needs the dialog's content view set first, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
        this.target = target;

        target.mCancelView = Utils.findRequiredView(source, R.id.rl_cert_cancel, "field 'mCancelView'");
        target.mCameraView = Utils.findRequiredView(source, R.id.rl_cert_camera, "field 'mCameraView'");
        target.mPhotoView = Utils.findRequiredView(source, R.id.rl_cert_photo, "field 'mPhotoView'");
    }

    @Override
    public void unbind() {
        PhotoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelView = null;
        target.mCameraView = null;
        target.mPhotoView = null;

    }
}
