/*
 * Binds the list title row layout, a RelativeLayout root with a dot image and two text views for
 * the more label and the title. inflate inflates detached, optionally adds the root to a parent,
 * and then defers to bind. bind requires all three children and throws with the missing one's
 * resource name.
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

public final class ChannelnewListItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  private ChannelnewListItemTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot,
      @NonNull TextView more, @NonNull TextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelnewListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelnewListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; it is attached below and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.channelnew_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelnewListItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // The checks run dot, then more, then title, and id is updated before each one. The first view
    // not found decides the id in the error, and the checks after it are skipped.
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; other root types throw ClassCastException.
      return new ChannelnewListItemTitleBinding((RelativeLayout) rootView, dot, more, title);
    }
    // The message takes the form "Missing required view with ID: " followed by the failing id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
