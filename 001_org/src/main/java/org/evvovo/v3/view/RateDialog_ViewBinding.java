/*
 * Finds RateDialog's views in its decor view, assigns the title, three buttons and content card to
 * its fields, and routes clicks on the buttons, card and background layout to onViewClicked. A
 * reference to every clicked view is kept so unbind can detach its listener. unbind clears the
 * fields and listeners and can run only once.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  /**
   * There is one reference per view that has a listener, five in total. unbind needs them to
   * detach those listeners.
   */
  private View tvRateClickView;

  private View tvFeedBackClickView;

  private View tvNextClickView;

  private View itemLlClickView;

  /**
   * layout_main has no dialog field, so this reference is the only one the binding keeps for it.
   */
  private View layoutMainClickView;

  public RateDialog_ViewBinding(RateDialog target) {
    // setContentView must already have run, because any required id missing from the decor view
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    // The title is bound as a field only and gets no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_rate, "field 'tvRate' and method 'onViewClicked'");
    target.tvRate = Utils.castView(view, R.id.tv_rate, "field 'tvRate'", TextView.class);
    tvRateClickView = view;
    // Each debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onViewClicked'");
    target.tvFeedBack = Utils.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'", TextView.class);
    tvFeedBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding a listener to the card makes it clickable. That is what keeps taps inside the card
    // from falling through to layout_main.
    view = Utils.findRequiredView(source, R.id.item_ll, "field 'itemLl' and method 'onViewClicked'");
    target.itemLl = Utils.castView(view, R.id.item_ll, "field 'itemLl'", RelativeLayout.class);
    itemLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background is looked up only to attach the listener that handles taps outside the card.
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClicked'");
    layoutMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRate = null;
    target.tvFeedBack = null;
    target.tvNext = null;
    target.itemLl = null;

    // The five listeners are detached in the same order they were attached. This releases the
    // anonymous classes that capture the dialog.
    tvRateClickView.setOnClickListener(null);
    tvRateClickView = null;
    tvFeedBackClickView.setOnClickListener(null);
    tvFeedBackClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    itemLlClickView.setOnClickListener(null);
    itemLlClickView = null;
    layoutMainClickView.setOnClickListener(null);
    layoutMainClickView = null;
  }
}
