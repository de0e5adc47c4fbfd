/*
 * Binds the item_my_focus_have layout, a LinearLayout root holding one RecyclerView with id
 * recycleView. inflate creates the root and passes it to bind. bind finds the RecyclerView or
 * throws NullPointerException naming the missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemMyFocusHaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView recycleView;

  private ItemMyFocusHaveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFocusHaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFocusHaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the row rather than the parent. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_focus_have, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFocusHaveBinding bind(@NonNull View rootView) {
    // The lookup searches below the root only, so the root itself cannot be the match.
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
    if (recycleView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.recycleView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ItemMyFocusHaveBinding((LinearLayout) rootView, recycleView);
  }
}
