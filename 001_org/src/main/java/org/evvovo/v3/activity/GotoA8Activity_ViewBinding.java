/*
 * Looks up each view GotoA8Activity uses by id in a source view, assigns it to the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's decor view, so it must run after setContentView.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class GotoA8Activity_ViewBinding implements Unbinder {
    private GotoA8Activity target;

    public GotoA8Activity_ViewBinding(GotoA8Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GotoA8Activity_ViewBinding(GotoA8Activity target, View source) {
        this.target = target;

        target.titleNameView = Utils.findRequiredViewAsType(source, R.id.appname, "field 'titleNameView'", TextView.class);
        target.backButton = Utils.findRequiredView(source, R.id.back_button, "field 'backButton'");
        target.downLoadA8Btn = Utils.findRequiredViewAsType(source, R.id.download_a8_btn, "field 'downLoadA8Btn'", ImageView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.desc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'desc2'", TextView.class);
    }

    @Override
    public void unbind() {
        GotoA8Activity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameView = null;
        target.backButton = null;
        target.downLoadA8Btn = null;
        target.desc = null;
        target.desc2 = null;
    }
}
