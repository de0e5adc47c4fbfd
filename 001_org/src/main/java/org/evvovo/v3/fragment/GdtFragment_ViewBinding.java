/*
 * Fills GdtFragment's package-private view fields from an inflated layout and clears them again.
 * The constructor looks up each id under the given root. ButterKnife's required lookups throw when
 * a view is missing and, for the typed lookups, when it has the wrong class, so the layout must
 * contain every listed id. unbind nulls the same fields and may run only once.
 */
package org.evvovo.v3.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RatingBar;
import org.evvovo.v3.view.CircleImageView;
import org.melvetor.danmaku.view.RectangleLayout;
import org.melvetor.danmaku.view.RoundImageView;

public class GdtFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which makes it the guard against a second unbind.
     */
    private GdtFragment target;

    public GdtFragment_ViewBinding(GdtFragment target, View source) {
        this.target = target;

        // vDivider and viewClose are fetched as plain Views, while every other lookup is checked
        // against its field's type.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.ivAvata = Utils.findRequiredViewAsType(source, R.id.iv_avata, "field 'ivAvata'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vAvata = Utils.findRequiredViewAsType(source, R.id.v_avata, "field 'vAvata'", RelativeLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
        target.recImg = Utils.findRequiredViewAsType(source, R.id.rec_img, "field 'recImg'", RectangleLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
        target.vDown = Utils.findRequiredViewAsType(source, R.id.v_down, "field 'vDown'", RelativeLayout.class);
        target.vGdt = Utils.findRequiredViewAsType(source, R.id.v_gdt, "field 'vGdt'", RelativeLayout.class);
        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", FrameLayout.class);
        target.frameParent = Utils.findRequiredViewAsType(source, R.id.frameParent, "field 'frameParent'", FrameLayout.class);
        target.clClose = Utils.findRequiredViewAsType(source, R.id.clClose, "field 'clClose'", ConstraintLayout.class);
        target.viewClose = Utils.findRequiredView(source, R.id.viewClose, "field 'viewClose'");
    }

    @Override
    public void unbind() {
        GdtFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding also drops its own hold on
        // the fragment.
        this.target = null;

        target.vDivider = null;
        target.ivAvata = null;
        target.tvTitle = null;
        target.vAvata = null;
        target.tvDesc = null;
        target.ivImg = null;
        target.recImg = null;
        target.ratingBar = null;
        target.tvSource = null;
        target.tvDown = null;
        target.vDown = null;
        target.vGdt = null;
        target.layoutAd = null;
        target.frameParent = null;
        target.clClose = null;
        target.viewClose = null;
    }
}
