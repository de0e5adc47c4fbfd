/*
 * Binds the channelnew_guess_like_item layout, a LinearLayout root holding an image, a
 * RecyclerView and a title text view. Inflating goes through bind, which finds the three children
 * in order and builds the binding. If one is absent, it throws a NullPointerException with the
 * resource name of the first one missing.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ChannelnewGuessLikeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dot;

  /**
   * Only exposed here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private ChannelnewGuessLikeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dot,
      @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelnewGuessLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelnewGuessLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.channelnew_guess_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelnewGuessLikeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given some other view type.
      return new ChannelnewGuessLikeItemBinding((LinearLayout) rootView, dot, rv, title);
    }
    // For example, a tree lacking rv leaves id at R.id.rv, and the message ends with a name of the
    // form package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
