/*
 * Fills CertficationPhotoActivity's four view fields by id lookup under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity's decor view as that root,
 * so it must run after the content view is set.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ksad.R;

public class CertficationPhotoActivity_ViewBinding implements Unbinder {
    private CertficationPhotoActivity target;

    /**
     * Delegates with the window's decor view as the search root.
     */
    public CertficationPhotoActivity_ViewBinding(CertficationPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertficationPhotoActivity_ViewBinding(CertficationPhotoActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view has the
        // wrong type.
        target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'tvTitleView'", TextView.class);
        target.vBackView = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'vBackView'");
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_right, "field 'mShowView'", ImageView.class);
        // Only this id comes from the app's own R; the title-bar ids use the imported library R.
        target.ivShowView = Utils.findRequiredViewAsType(source, org.evvovo.fungolive.R.id.iv_cert_photo_show, "field 'ivShowView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CertficationPhotoActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleView = null;
        target.vBackView = null;
        target.mShowView = null;
        target.ivShowView = null;
    }
}
