/*
 * Binds the item_my_focus_no layout, a LinearLayout root holding one RecyclerView with id
 * rv_recom. inflate creates the root and passes it to bind. bind finds the RecyclerView or throws
 * NullPointerException naming the missing id.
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

public final class ItemMyFocusNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a bare reference; the binding configures nothing on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvRecom;

  private ItemMyFocusNoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecom) {
    this.rootView = rootView;
    this.rvRecom = rvRecom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFocusNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFocusNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row. Attaching goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_focus_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFocusNoBinding bind(@NonNull View rootView) {
    // Only views below the root are searched, and null comes back when rv_recom is absent.
    RecyclerView rvRecom = ViewBindings.findChildViewById(rootView, R.id.rv_recom);
    if (rvRecom == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.rv_recom);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemMyFocusNoBinding((LinearLayout) rootView, rvRecom);
  }
}
