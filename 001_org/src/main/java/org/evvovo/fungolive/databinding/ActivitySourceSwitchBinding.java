/*
 * Binds the activity_source_switch layout, whose root is a LinearLayoutCompat, to typed fields for
 * a title bar, add and back image views, an llEmpty container and a RecyclerView. inflate creates
 * the hierarchy, optionally adds it to a parent, and passes the root to bind. bind resolves the
 * five IDs in order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first ID it could not find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivitySourceSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  private ActivitySourceSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView imgAdd,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayoutCompat llEmpty,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes LayoutInflater return the layout root rather than the parent, so
    // bind searches and casts the right view.
    View root = inflater.inflate(R.layout.activity_source_switch, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so it
    // stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failed view. If llEmpty is
    // absent, clTitle, imgAdd and imgBack resolve first, then the break leaves R.id.llEmpty and
    // rvContent is never looked up.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast requires the root passed to bind to be a
      // LinearLayoutCompat.
      return new ActivitySourceSwitchBinding((LinearLayoutCompat) rootView, clTitle, imgAdd,
          imgBack, llEmpty, rvContent);
    }
    // getResourceName turns the numeric ID into package:type/entry text, for example ending in
    // ":id/rvContent" when the list view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
