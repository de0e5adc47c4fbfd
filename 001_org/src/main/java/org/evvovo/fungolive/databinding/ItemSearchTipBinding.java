/*
 * Binds item_search_tip, a layout made of a single TextView, and exposes that view both as tvTip
 * and through getRoot. inflate passes the parent only for layout params, adds the view itself when
 * asked, then defers to bind.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class ItemSearchTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTip;

  private ItemSearchTipBinding(@NonNull TextView rootView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTip and rootView are the same object: the tip text view is the layout root, so setting
    // text through either one changes the same widget.
    TextView tvTip = (TextView) rootView;

    return new ItemSearchTipBinding((TextView) rootView, tvTip);
  }
}
