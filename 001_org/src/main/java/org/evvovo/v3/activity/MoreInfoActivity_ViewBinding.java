/*
 * Connects a MoreInfoActivity to its layout. The constructor looks up each required view and
 * stores it in the activity's fields. It then puts one debounced click listener on every view in
 * CLICK_IDS, and each listener forwards to the activity's onViewClick. unbind undoes both steps
 * and works once per binding: it clears target first, so a second call finds it null and throws.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.CircleImageView;

/**
 * Binds MoreInfoActivity's @BindView fields and routes the clicks of its profile rows to
 * onViewClick (its @OnClick ids).
 */
public class MoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * Ids whose clicks go to onViewClick. clickViews keeps the view found for each id at the same
     * index, so the two arrays must keep the same length and order. phone_view is listed here and
     * is also bound to the phoneView field.
     */
    private static final int[] CLICK_IDS = {R.id.rl_top_head, R.id.love_serial_id_view, R.id.sex_view,
            R.id.interest_view, R.id.age_view, R.id.addr_view, R.id.job_view, R.id.serial_id_view,
            R.id.nick_view, R.id.rl_certification_view, R.id.phone_view};

    /**
     * Set by the constructor and nulled by unbind; null means the bindings are gone.
     */
    private MoreInfoActivity target;
    private final View[] clickViews = new View[CLICK_IDS.length];

    /**
     * Binds against the activity's whole window, so the content view must already be set when this
     * runs.
     */
    public MoreInfoActivity_ViewBinding(MoreInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoreInfoActivity_ViewBinding(final MoreInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, when the id is absent or belongs to another view
        // type. A layout that drops one of these ids therefore fails at bind time, not later.
        target.avataView = Utils.findRequiredViewAsType(source, R.id.iv_top_head, "field 'avataView'", CircleImageView.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
        target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
        target.interest = Utils.findRequiredViewAsType(source, R.id.interest, "field 'interest'", TextView.class);
        target.serialId = Utils.findRequiredViewAsType(source, R.id.serial_id, "field 'serialId'", TextView.class);
        target.mTvLoveSerialId = Utils.findRequiredViewAsType(source, R.id.love_serial_id, "field 'mTvLoveSerialId'", TextView.class);
        target.titleNameView = Utils.findRequiredViewAsType(source, R.id.appname, "field 'titleNameView'", TextView.class);
        target.mTvCertificationView = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'mTvCertificationView'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView' and method 'onViewClick'", RelativeLayout.class);
        // One listener per id. The debouncing base class ignores a click that follows another too
        // closely, so a quick double tap calls onViewClick once.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClick'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MoreInfoActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avataView = null;
        target.nick = null;
        target.sex = null;
        target.age = null;
        target.addr = null;
        target.job = null;
        target.interest = null;
        target.serialId = null;
        target.mTvLoveSerialId = null;
        target.titleNameView = null;
        target.mTvCertificationView = null;
        target.phone = null;
        target.ivPhone = null;
        target.phoneView = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener after unbind.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
