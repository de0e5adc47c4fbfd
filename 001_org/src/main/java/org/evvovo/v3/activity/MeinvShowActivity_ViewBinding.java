/*
 * Binds MeinvShowActivity's four view fields by resource id from a root view, failing through
 * findRequiredView when a view is missing, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class MeinvShowActivity_ViewBinding implements Unbinder {
  private MeinvShowActivity target;

  public MeinvShowActivity_ViewBinding(MeinvShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeinvShowActivity_ViewBinding(MeinvShowActivity target, View source) {
    this.target = target;

    target.btnback = Utils.findRequiredView(source, R.id.back_button, "field 'btnback'");
    target.title = Utils.findRequiredViewAsType(source, R.id.appname, "field 'title'", TextView.class);
    target.roomListView = Utils.findRequiredViewAsType(source, R.id.list_room, "field 'roomListView'", ListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingView'", TextView.class);
  }

  @Override
  public void unbind() {
    MeinvShowActivity target = this.target;
    // Unbinding is allowed once; target is nulled so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnback = null;
    target.title = null;
    target.roomListView = null;
    target.loadingView = null;
  }
}
