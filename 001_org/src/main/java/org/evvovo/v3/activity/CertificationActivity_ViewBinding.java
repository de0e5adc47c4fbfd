/*
 * Binds CertificationActivity's view fields: the constructor looks up each id in a root view and
 * assigns the matching field, and unbind later sets every one of them back to null.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class CertificationActivity_ViewBinding implements Unbinder {

    private CertificationActivity target;

    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // Uses the window's decor view as root, so it only finds the views once setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException that names the quoted field if the id
        // is absent from the layout, and the AsType variant also checks the view's class.
        target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.appname, "field 'tvTitleView'", TextView.class);
        target.vBackView = Utils.findRequiredView(source, R.id.back_button, "field 'vBackView'");
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.show_channel, "field 'mShowView'", Button.class);

        target.vCertNameView = Utils.findRequiredView(source, R.id.rl_cert_name, "field 'vCertNameView'");
        target.vCertIdcardView = Utils.findRequiredView(source, R.id.rl_cert_idcard, "field 'vCertIdcardView'");
        target.vCertIdcardPhotoView = Utils.findRequiredView(source, R.id.rl_cert_idcard_photo, "field 'vCertIdcardPhotoView'");

        target.tvContentView = Utils.findRequiredViewAsType(source, R.id.tv_cert_content, "field 'tvContentView'", TextView.class);
        target.tvNameView = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tvNameView'", TextView.class);
        target.tvIdcardView = Utils.findRequiredViewAsType(source, R.id.tv_cert_idcard, "field 'tvIdcardView'", TextView.class);
        target.ivCertIdcardPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_cert_idcard_photo, "field 'ivCertIdcardPhotoView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CertificationActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleView = null;
        target.vBackView = null;
        target.mShowView = null;
        target.vCertNameView = null;
        target.vCertIdcardView = null;
        target.vCertIdcardPhotoView = null;
        target.tvContentView = null;
        target.tvNameView = null;
        target.tvIdcardView = null;
        target.ivCertIdcardPhotoView = null;
    }
}
