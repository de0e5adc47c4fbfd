/*
 * Binds NewBindPhoneActivity's five view fields from the source view and wires three click sources
 * to its onClick. back_button and area_selete_layout are looked up for their clicks only and get
 * no field. unbind nulls the fields and detaches the three listeners through the views it kept.
 */
package org.melvetor.danmaku.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class NewBindPhoneActivity_ViewBinding implements Unbinder {
    private NewBindPhoneActivity target;

    private View view7f090ac4;
    private View view7f0900c3;
    private View view7f0900a6;

    public NewBindPhoneActivity_ViewBinding(NewBindPhoneActivity target) {
        // Uses the decor view as the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public NewBindPhoneActivity_ViewBinding(final NewBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the class, and throws if the view is missing or of
        // another type.
        target.tvAppname = Utils.findRequiredViewAsType(source, R.id.appname, "field 'tvAppname'", TextView.class);
        target.bottomDiver = Utils.findRequiredView(source, R.id.bottom_diver, "field 'bottomDiver'");
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f090ac4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only binding: the view is kept just so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        view7f0900c3 = view;
        // All three listeners share ButterKnife's debounce, so a quick second tap on any of them
        // is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.area_selete_layout, "method 'onClick'");
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewBindPhoneActivity target = this.target;
        // A second unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppname = null;
        target.bottomDiver = null;
        target.tvArea = null;
        target.phonenumber = null;
        target.tvNext = null;

        // Detaching the listeners releases the views' hold on the activity.
        view7f090ac4.setOnClickListener(null);
        view7f090ac4 = null;
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
