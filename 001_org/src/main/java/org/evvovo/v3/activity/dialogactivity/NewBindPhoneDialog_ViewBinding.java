/*
 * Attaches NewBindPhoneDialog's view fields and click handling to the views under a given root.
 * The one-argument constructor searches the dialog window's decor view, so it only works after
 * setContentView. Each required lookup throws if the id is absent or the view has a different
 * type, naming the field in the message. tv_count, tv_next and iv_close all forward their clicks
 * to the dialog's single onClick, and unbind undoes every assignment and listener.
 */
package org.evvovo.v3.activity.dialogactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class NewBindPhoneDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private NewBindPhoneDialog target;
    /**
     * The clickable views are kept here so unbind can detach their listeners; iv_close has no
     * field on the dialog.
     */
    private View viewTvCount;
    private View viewTvNext;
    private View viewIvClose;

    public NewBindPhoneDialog_ViewBinding(NewBindPhoneDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewBindPhoneDialog_ViewBinding(final NewBindPhoneDialog target, View source) {
        this.target = target;

        View view;
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
        target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        viewTvCount = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.contentSetPhone = Utils.findRequiredViewAsType(source, R.id.content_set_phone, "field 'contentSetPhone'", RelativeLayout.class);
        target.contentSetPw = Utils.findRequiredViewAsType(source, R.id.content_set_pw, "field 'contentSetPw'", RelativeLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
        // iv_close is bound only to the click method, with no field assignment.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewBindPhoneDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLl = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.tvCount = null;
        target.contentSetPhone = null;
        target.contentSetPw = null;
        target.etCode = null;
        target.tvNext = null;
        target.tvPhoneNum = null;
        target.etPw = null;

        // Removing the listeners drops the views' references back to the dialog's onClick.
        viewTvCount.setOnClickListener(null);
        viewTvCount = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
