/*
 * Binds the favourites activity's back button, tab layout, edit label and pager from its window,
 * failing when a view is missing or has the wrong type. The back and edit views get click
 * listeners that forward to the activity's onViewClicked. These views are kept so that unbind can
 * detach the listeners after clearing the activity's fields.
 */
package org.evvovo.v3.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import org.evvovo.fungolive.R;

public class FavouriteActivityNew_ViewBinding implements Unbinder {
  private FavouriteActivityNew target;

  /**
   * Kept only so unbind can remove the click listeners installed on them.
   */
  private View backButtonView;
  private View tvEditView;

  @UiThread
  public FavouriteActivityNew_ViewBinding(FavouriteActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouriteActivityNew_ViewBinding(final FavouriteActivityNew target, View source) {
    this.target = target;

    View view;
    // One view serves both the field and the click method, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // Debounced so that rapid repeat taps are not all forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteActivityNew target = this.target;
    // Throws on a second unbind because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.tablayout = null;
    target.tvEdit = null;
    target.viewpager = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
