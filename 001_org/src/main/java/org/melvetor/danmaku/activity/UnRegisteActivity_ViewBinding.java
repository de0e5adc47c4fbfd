/*
 * The one-argument constructor binds against the activity's decor view, and the second constructor
 * does the work: it looks up fifteen views into the activity's fields, then fetches nine views,
 * gives them one shared debouncing listener that forwards to Onclick, and keeps them in an array.
 * unbind reverses this, clearing every field and listener, and may run only once per binding.
 */
package org.melvetor.danmaku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

/**
 * Binds UnRegisteActivity's @BindView fields and routes the @OnClick ids to Onclick, in the form of
 * the other _ViewBinding classes of the app (written by hand: no annotation processor runs).
 */
public class UnRegisteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private UnRegisteActivity target;
    /**
     * Keeps the views that got the click listener, so unbind detaches exactly those.
     */
    private View[] clickViews;

    public UnRegisteActivity_ViewBinding(UnRegisteActivity target) {
        // Binding to the decor view needs setContentView to have run first, or the required
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public UnRegisteActivity_ViewBinding(final UnRegisteActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws when the id is missing from the view tree or the view has
        // another type; the quoted text names the field in that error.
        target.imageButtonBack = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'imageButtonBack'", ImageButton.class);
        target.tv_unregiste = Utils.findRequiredViewAsType(source, R.id.tv_unregiste, "field 'tv_unregiste'", ShapeView.class);
        target.cbChecked = Utils.findRequiredViewAsType(source, R.id.ur_checked, "field 'cbChecked'", ImageView.class);
        target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
        target.authcodeEt = Utils.findRequiredViewAsType(source, R.id.authcode, "field 'authcodeEt'", EditText.class);
        target.authcodebtn = Utils.findRequiredViewAsType(source, R.id.authcodebtn, "field 'authcodebtn'", TextView.class);
        target.rv_ur_reason = Utils.findRequiredViewAsType(source, R.id.rv_ur_reason, "field 'rv_ur_reason'", RecyclerView.class);
        target.ll_first_unregist = Utils.findRequiredViewAsType(source, R.id.ll_first_unregist, "field 'll_first_unregist'", LinearLayout.class);
        target.ll_second_unregist = Utils.findRequiredViewAsType(source, R.id.ll_second_unregist, "field 'll_second_unregist'", LinearLayout.class);
        target.ll_third_unregist = Utils.findRequiredViewAsType(source, R.id.ll_third_unregist, "field 'll_third_unregist'", LinearLayout.class);
        target.ll_fourth_unregist = Utils.findRequiredViewAsType(source, R.id.ll_fourth_unregist, "field 'll_fourth_unregist'", LinearLayout.class);
        target.tv_unregiste_second = Utils.findRequiredViewAsType(source, R.id.tv_unregiste_second, "field 'tv_unregiste_second'", ShapeView.class);
        target.tv_unregiste_third = Utils.findRequiredViewAsType(source, R.id.tv_unregiste_third, "field 'tv_unregiste_third'", ShapeView.class);
        target.tvH5Link = Utils.findRequiredViewAsType(source, R.id.tv_h5_link, "field 'tvH5Link'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title_unregist, "field 'titleText'", TextView.class);
        // One listener serves all nine views; Onclick tells them apart by the view passed in, and
        // the debouncing ignores clicks that follow too soon after an accepted one.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        };
        // The size must match the number of views registered below; another click id would need a
        // larger array.
        clickViews = new View[9];
        view = Utils.findRequiredView(source, R.id.tv_unregiste, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[0] = view;
        view = Utils.findRequiredView(source, R.id.ur_checked, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[1] = view;
        view = Utils.findRequiredView(source, R.id.tv_h5_link, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[2] = view;
        view = Utils.findRequiredView(source, R.id.tv_unregiste_third, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[3] = view;
        view = Utils.findRequiredView(source, R.id.tv_unregiste_second, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[4] = view;
        // This id is routed to Onclick only; no field is bound to it.
        view = Utils.findRequiredView(source, R.id.tv_unregiste_fourth, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[5] = view;
        view = Utils.findRequiredView(source, R.id.back_button, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[6] = view;
        view = Utils.findRequiredView(source, R.id.authcodebtn, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[7] = view;
        // The code entry field also forwards taps to Onclick, besides being bound as authcodeEt.
        view = Utils.findRequiredView(source, R.id.authcode, "method 'Onclick'");
        view.setOnClickListener(click);
        clickViews[8] = view;
    }

    @Override
    public void unbind() {
        UnRegisteActivity target = this.target;
        // A second call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references after unbinding.
        target.imageButtonBack = null;
        target.tv_unregiste = null;
        target.cbChecked = null;
        target.phonenumber = null;
        target.authcodeEt = null;
        target.authcodebtn = null;
        target.rv_ur_reason = null;
        target.ll_first_unregist = null;
        target.ll_second_unregist = null;
        target.ll_third_unregist = null;
        target.ll_fourth_unregist = null;
        target.tv_unregiste_second = null;
        target.tv_unregiste_third = null;
        target.tvH5Link = null;
        target.titleText = null;
        // Detaching the listener matters because it captures the target activity, which the views
        // would otherwise keep reachable.
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
        clickViews = null;
    }
}
