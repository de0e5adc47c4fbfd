/*
 * Binds the search_history_title layout: a RelativeLayout root, also exposed as content,
 * containing an ImageView with id clear_history. The inflate overloads build the tree and call
 * bind. bind looks up the ImageView first and only then casts the root. It returns the binding, or
 * throws naming the missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class SearchHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearHistory;

  /**
   * This is the same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout content;

  private SearchHistoryTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearHistory, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so a parent only provides layout params. Attaching is left
    // to addView, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryTitleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clear_history;
      // The search looks through the root's children and their descendants. A null result breaks
      // out with id holding R.id.clear_history.
      ImageView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      // The cast comes after the lookup here. A missing clear_history therefore produces the
      // missing-view exception even when the root is not a RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      return new SearchHistoryTitleBinding((RelativeLayout) rootView, clearHistory, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
