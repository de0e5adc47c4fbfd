/*
 * Binds the feature_focus_empty layout, a FrameLayout holding one text view for an empty state.
 * inflate builds the tree and bind finds the single child by id, throwing if it is absent, so
 * tvTextEmpty is never null on a returned instance.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class FeatureFocusEmptyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvTextEmpty;

  private FeatureFocusEmptyBinding(FrameLayout rootView, TextView tvTextEmpty) {
    this.rootView = rootView;
    this.tvTextEmpty = tvTextEmpty;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFocusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, and the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureFocusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_focus_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFocusEmptyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the shared error below.
    int id;
    missingId: {
      id = R.id.tv_text_empty;
      TextView tvTextEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEmpty == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, and otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new FeatureFocusEmptyBinding((FrameLayout) rootView, tvTextEmpty);
    }
    // With one child, the message can only name tv_text_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
