/*
 * Binds a dialog's content container and text view by id from a root view, and routes clicks on
 * the tv_know view through a debouncing listener to the dialog's OnClick. unbind reverses the
 * bindings.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.evvovo.fungolive.R;

public class FirstOpenDialog_ViewBinding implements Unbinder {
  private FirstOpenDialog target;

  private View view2131427869;

  public FirstOpenDialog_ViewBinding(FirstOpenDialog target) {
    // With no explicit root, the views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FirstOpenDialog_ViewBinding(final FirstOpenDialog target, View source) {
    this.target = target;

    View view;
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", ConstraintLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'OnClick'");
    view2131427869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstOpenDialog target = this.target;
    // Unbinding is allowed once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLl = null;
    target.tvContent = null;

    view2131427869.setOnClickListener(null);
    view2131427869 = null;
  }
}
