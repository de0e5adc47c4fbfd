/*
 * Wires MessageComDialog's views the way ButterKnife bindings do. It looks up three views by id in
 * the dialog's decor view and stores them in the dialog's fields. It also attaches debounced click
 * listeners to tv_second, tv_reply and tv_three, all of which call the dialog's onClick. The
 * clicked views are kept so that unbind can detach their listeners and null the fields, and unbind
 * works only once.
 */
package org.evvovo.v3.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class MessageComDialog_ViewBinding implements Unbinder {
    private MessageComDialog target;

    private View tvReplyListenerView;
    private View tvSecondListenerView;
    private View tvThreeListenerView;

    public MessageComDialog_ViewBinding(MessageComDialog target) {
        // The decor view is the search root, so this must be called after the dialog's content
        // view is set, or the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    public MessageComDialog_ViewBinding(final MessageComDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent; the description string only feeds that
        // error message.
        View view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onClick'");
        target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
        tvSecondListenerView = view;
        // DebouncingOnClickListener drops a further click until the current one has been handled,
        // so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", FrameLayout.class);
        target.secondLl = Utils.findRequiredViewAsType(source, R.id.second_ll, "field 'secondLl'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_reply, "method 'onClick'");
        tvReplyListenerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_three, "method 'onClick'");
        tvThreeListenerView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MessageComDialog target = this.target;
        // A second unbind is rejected; target is cleared first, which makes unbinding one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSecond = null;
        target.itemLl = null;
        target.secondLl = null;

        // Removing the listeners stops the views from holding a reference to the dialog.
        tvSecondListenerView.setOnClickListener(null);
        tvSecondListenerView = null;

        tvReplyListenerView.setOnClickListener(null);
        tvReplyListenerView = null;

        tvThreeListenerView.setOnClickListener(null);
        tvThreeListenerView = null;

    }
}
