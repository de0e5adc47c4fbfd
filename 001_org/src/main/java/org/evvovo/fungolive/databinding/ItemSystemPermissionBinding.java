/*
 * Binds the layout item_system_permission, a ConstraintLayout root with a LinearLayoutCompat,
 * llLocation, and an AppCompatTextView, tvContent. The inflate methods create the view tree and
 * call bind, which finds llLocation and then tvContent by ID and throws naming the first one
 * missing. The resulting instance holds fixed references for callers to read.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemSystemPermissionBinding implements ViewBinding {
  /**
   * Private root; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llLocation;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemSystemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llLocation, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent; adding the root to a container is left to the caller.
   */
  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params; a true attachToParent adds the root afterwards via
   * addView, so parent must be non-null then.
   */
  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * llLocation is checked before tvContent, so when both are absent only llLocation is reported; a
   * root that is not a ConstraintLayout fails at the cast instead.
   */
  @NonNull
  public static ItemSystemPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.llLocation;
      LinearLayoutCompat llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSystemPermissionBinding((ConstraintLayout) rootView, llLocation, tvContent);
    }
    // getResourceName turns the numeric ID into a name like package:id/llLocation for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
