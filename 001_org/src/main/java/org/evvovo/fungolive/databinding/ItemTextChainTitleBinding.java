/*
 * Binds the item_text_chain_title layout, a RelativeLayout root with a dot image and a title text.
 * bind looks up both children by id and throws naming the first one absent, so any returned
 * binding has both fields set. The inflate methods only create the tree and then call bind.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemTextChainTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView title;

  private ItemTextChainTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextChainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextChainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_chain_title, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextChainTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // dot is checked before title, so if both are missing the message names dot.
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast fails.
      return new ItemTextChainTitleBinding((RelativeLayout) rootView, dot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
