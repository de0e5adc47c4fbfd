/*
 * Binds dialog_register_bonus: a RelativeLayout root, exposed also as layoutMain, plus itemLl,
 * ivClose and viewClick. inflate creates the tree and delegates to bind. bind looks up the three
 * children by ID and throws a NullPointerException with the first absent ID's resource name.
 * layoutMain is the root by cast, so it cannot be reported missing. Callers attach click handling
 * to ivClose and viewClick and host getRoot.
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

public final class DialogRegisterBonusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLl;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final View viewClick;

  private DialogRegisterBonusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLl, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutMain, @NonNull View viewClick) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_register_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBonusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is item_ll, iv_close, then view_click. With id set before each lookup, a break reports
    // the first ID in that order whose view is absent.
    missingId: {
      id = R.id.item_ll;
      RelativeLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast here, between lookups. This step never breaks, and a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.view_click;
      // Typed as plain View, so any view class carrying view_click is accepted.
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as layoutMain.
      return new DialogRegisterBonusBinding((RelativeLayout) rootView, itemLl, ivClose, layoutMain,
          viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
