/*
 * Binds DlnaActivity's three view fields from a root view and attaches a back-button listener that
 * forwards to DlnaActivity.onClick. unbind nulls the fields and detaches that listener.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public class DlnaActivity_ViewBinding implements Unbinder {
    private DlnaActivity target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View backButtonView;

    public DlnaActivity_ViewBinding(DlnaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DlnaActivity_ViewBinding(final DlnaActivity target, View source) {
        this.target = target;

        target.appname = Utils.findRequiredViewAsType(source, R.id.appname, "field 'appname'", TextView.class);
        target.dlnaGuide = Utils.findRequiredViewAsType(source, R.id.dlna_guide, "field 'dlnaGuide'", ProgressWebView.class);
        target.refreshButton = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'refreshButton'", ImageButton.class);
        View view;
        // The quoted description names the bound method in the exception thrown when the layout
        // lacks back_button.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        backButtonView = view;
        // ButterKnife's debouncing listener drops a second click that arrives right after the
        // first, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DlnaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appname = null;
        target.dlnaGuide = null;
        target.refreshButton = null;

        // Detaching the listener releases the anonymous class's captured reference to the
        // activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
