/*
 * Finds the title text and the list view by id in a source view for InfoSelectActivity, and nulls
 * them again on unbind; the one-argument form uses the activity's decor view after setContentView.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class InfoSelectActivity_ViewBinding implements Unbinder {
    private InfoSelectActivity target;

    public InfoSelectActivity_ViewBinding(InfoSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InfoSelectActivity_ViewBinding(InfoSelectActivity target, View source) {
        this.target = target;

        target.titleNameView = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleNameView'", TextView.class);
        target.cityListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'cityListView'", ListView.class);
    }

    @Override
    public void unbind() {
        InfoSelectActivity target = this.target;
        // Unbinding twice throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameView = null;
        target.cityListView = null;
    }
}
