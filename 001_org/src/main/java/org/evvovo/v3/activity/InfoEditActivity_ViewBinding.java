/*
 * Binds InfoEditActivity's title, description and edit views by id, and routes clicks on the save
 * and back buttons to the activity's onClick. The clicked views are kept in fields so that unbind
 * can remove their listeners as well as null the activity's fields. The one-argument form searches
 * the activity's decor view and needs setContentView to have run first.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class InfoEditActivity_ViewBinding implements Unbinder {
    private InfoEditActivity target;

    private View view2131296451;

    private View view2131298402;

    public InfoEditActivity_ViewBinding(InfoEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InfoEditActivity_ViewBinding(final InfoEditActivity target, View source) {
        this.target = target;

        View view;
        target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleNameView'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        view2131298402 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap on save does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoEditActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameView = null;
        target.description = null;
        target.editArea = null;

        // Removing the listeners means the views no longer hold references to the activity.
        view2131298402.setOnClickListener(null);
        view2131298402 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
    }
}
