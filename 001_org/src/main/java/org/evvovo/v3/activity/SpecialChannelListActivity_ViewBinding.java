/*
 * Looks up the list screen's back button, title, change button and RecyclerView in the activity's
 * decor view, stores them in its fields, and routes back-button clicks to onViewClicked. unbind
 * clears the fields and detaches the click listener, and a second unbind throws.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class SpecialChannelListActivity_ViewBinding implements Unbinder {
  private SpecialChannelListActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the field is nulled.
   */
  private View backButtonView;

  public SpecialChannelListActivity_ViewBinding(SpecialChannelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialChannelListActivity_ViewBinding(final SpecialChannelListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appname = Utils.findRequiredViewAsType(source, R.id.appname, "field 'appname'", TextView.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'changeBtn'", ImageButton.class);
    target.channellistNew = Utils.findRequiredViewAsType(source, R.id.channellistNew, "field 'channellistNew'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialChannelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.appname = null;
    target.changeBtn = null;
    target.channellistNew = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
