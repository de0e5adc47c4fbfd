/*
 * Binds MessagePushActivity's three image views: it looks each up under the source view, assigns
 * it to the activity's field and attaches a debounced click listener that forwards to
 * onViewClicked. Each view is also kept in a field of its own, so unbind can detach its listener
 * after the activity's fields have been cleared.
 */
package org.melvetor.danmaku.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class MessagePushActivity_ViewBinding implements Unbinder {
    private MessagePushActivity target;

    private View view7f090394;
    private View view7f090377;
    private View view7f090387;

    /**
     * Uses the window's decor view as the lookup root, so the layout must already be in the
     * window; findRequiredView throws when an id is absent.
     */
    public MessagePushActivity_ViewBinding(MessagePushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessagePushActivity_ViewBinding(final MessagePushActivity target, View source) {
        this.target = target;

        View view;
        // The description text only appears in the exception thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view7f090394 = view;
        // ButterKnife's debouncer ignores further clicks on any debounced view until its posted
        // re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_focuse, "field 'ivFocuse' and method 'onViewClicked'");
        target.ivFocuse = Utils.castView(view, R.id.iv_focuse, "field 'ivFocuse'", ImageView.class);
        view7f090377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        view7f090387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessagePushActivity target = this.target;
        // Clears the target first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMessage = null;
        target.ivFocuse = null;
        target.ivLike = null;

        // Removing the listeners drops the views' references to the activity.
        view7f090394.setOnClickListener(null);
        view7f090394 = null;
        view7f090377.setOnClickListener(null);
        view7f090377 = null;
        view7f090387.setOnClickListener(null);
        view7f090387 = null;
    }
}
