/*
 * Wraps the item_episodes_portrait layout so callers reach its content container and three
 * ShapeTextViews through typed fields instead of id lookups. inflate builds the view tree and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * the four children in a fixed order and throws at the first one that is absent, so a binding
 * exists only when all four were found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ItemEpisodesPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout sclContent;

  @NonNull
  public final ShapeTextView stvStatus;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemEpisodesPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout sclContent, @NonNull ShapeTextView stvStatus,
      @NonNull ShapeTextView tvTime, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.sclContent = sclContent;
    this.stvStatus = stvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodesPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodesPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the item root rather than the parent. The root is then added by hand. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_episodes_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodesPortraitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported when that view is missing.
    int id;
    // Example: if stvStatus is absent, sclContent is found, id becomes R.id.stvStatus, the break
    // skips tvTime and tvTitle, and the message names stvStatus.
    missingId: {
      id = R.id.sclContent;
      ShapeConstraintLayout sclContent = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sclContent == null) {
        break missingId;
      }

      id = R.id.stvStatus;
      ShapeTextView stvStatus = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and any other root type throws ClassCastException
      // here.
      return new ItemEpisodesPortraitBinding((ConstraintLayout) rootView, sclContent, stvStatus,
          tvTime, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
