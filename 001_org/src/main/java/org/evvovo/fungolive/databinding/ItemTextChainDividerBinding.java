/*
 * Binds the item_text_chain_divider layout, whose RelativeLayout root holds three RelativeLayout
 * children: dividerBaton, dividerLine and whiteBaton. Callers either inflate the layout through
 * one of the inflate methods or pass an existing root to bind. Both routes end in bind, which
 * finds each child by id and rejects the tree if any child is missing.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemTextChainDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dividerBaton;

  @NonNull
  public final RelativeLayout dividerLine;

  @NonNull
  public final RelativeLayout whiteBaton;

  /**
   * Only reachable from bind, which has already ensured that none of the arguments is null.
   */
  private ItemTextChainDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dividerBaton, @NonNull RelativeLayout dividerLine,
      @NonNull RelativeLayout whiteBaton) {
    this.rootView = rootView;
    this.dividerBaton = dividerBaton;
    this.dividerLine = dividerLine;
    this.whiteBaton = whiteBaton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextChainDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent and no container layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextChainDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_chain_divider, parent, false);
    // With attachToParent true, the root is added after parent's existing children, and parent
    // must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextChainDividerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Children are looked up as dividerBaton, dividerLine, whiteBaton; the first absent one ends
    // the block and is the one named in the exception.
    missingId: {
      id = R.id.dividerBaton;
      RelativeLayout dividerBaton = ViewBindings.findChildViewById(rootView, id);
      if (dividerBaton == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      RelativeLayout dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.whiteBaton;
      RelativeLayout whiteBaton = ViewBindings.findChildViewById(rootView, id);
      if (whiteBaton == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the given root is not a RelativeLayout.
      return new ItemTextChainDividerBinding((RelativeLayout) rootView, dividerBaton, dividerLine,
          whiteBaton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
