/*
 * Wraps the item_source_config layout, exposing a content container, three images and four text
 * views through typed fields. The inflate overloads build the tree and delegate to bind, which
 * checks seven children in a fixed order and throws a NullPointerException naming the first absent
 * one. clContent is not a separate child: bind takes it from the root itself, so clContent and
 * getRoot() return the same object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemSourceConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgCheckView;

  @NonNull
  public final AppCompatImageView imgConfigType;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatTextView tvConfigChannelCount;

  @NonNull
  public final AppCompatTextView tvConfigName;

  @NonNull
  public final AppCompatTextView tvConfigUrl;

  @NonNull
  public final AppCompatTextView tvEditTime;

  private ItemSourceConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView imgCheckView,
      @NonNull AppCompatImageView imgConfigType, @NonNull AppCompatImageView imgMore,
      @NonNull AppCompatTextView tvConfigChannelCount, @NonNull AppCompatTextView tvConfigName,
      @NonNull AppCompatTextView tvConfigUrl, @NonNull AppCompatTextView tvEditTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgCheckView = imgCheckView;
    this.imgConfigType = imgConfigType;
    this.imgMore = imgMore;
    this.tvConfigChannelCount = tvConfigChannelCount;
    this.tvConfigName = tvConfigName;
    this.tvConfigUrl = tvConfigUrl;
    this.tvEditTime = tvEditTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached; the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so layout params come from the parent but
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_source_config, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceConfigBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The seven lookups run in this order and stop at the first miss. For example, if
      // tvConfigUrl is absent, the five earlier views are found, id is left as R.id.tvConfigUrl,
      // and tvEditTime is never searched for.
      id = R.id.imgCheckView;
      AppCompatImageView imgCheckView = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckView == null) {
        break missingId;
      }

      id = R.id.imgConfigType;
      AppCompatImageView imgConfigType = ViewBindings.findChildViewById(rootView, id);
      if (imgConfigType == null) {
        break missingId;
      }

      id = R.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tvConfigChannelCount;
      AppCompatTextView tvConfigChannelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigChannelCount == null) {
        break missingId;
      }

      id = R.id.tvConfigName;
      AppCompatTextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      id = R.id.tvConfigUrl;
      AppCompatTextView tvConfigUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigUrl == null) {
        break missingId;
      }

      id = R.id.tvEditTime;
      AppCompatTextView tvEditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTime == null) {
        break missingId;
      }

      return new ItemSourceConfigBinding((ConstraintLayout) rootView, clContent, imgCheckView,
          imgConfigType, imgMore, tvConfigChannelCount, tvConfigName, tvConfigUrl, tvEditTime);
    }
    // Turns the numeric id into its resource name so the message names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
