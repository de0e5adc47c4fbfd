/*
 * Binds the player_list_item_event_question row: a RelativeLayout root holding a CheckedTextView
 * item and a result-tag ImageView. inflate passes the tree to bind, which needs both children
 * before it builds the binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerListItemEventQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CheckedTextView, so the row carries a checked state as well as its text.
   */
  @NonNull
  public final CheckedTextView item;

  @NonNull
  public final ImageView resultTag;

  private PlayerListItemEventQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView item, @NonNull ImageView resultTag) {
    this.rootView = rootView;
    this.item = item;
    this.resultTag = resultTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerListItemEventQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerListItemEventQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list parent with attach false gives the row the parent's layout params without
    // adding it to the parent.
    View root = inflater.inflate(R.layout.player_list_item_event_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerListItemEventQuestionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // item is searched first, so if both views are absent only item is reported.
      id = R.id.item;
      CheckedTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Reached only when item was found, so result_tag is reported only when it is the sole
      // missing view.
      id = R.id.result_tag;
      ImageView resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last; a root of another type fails here with
      // ClassCastException.
      return new PlayerListItemEventQuestionBinding((RelativeLayout) rootView, item, resultTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
