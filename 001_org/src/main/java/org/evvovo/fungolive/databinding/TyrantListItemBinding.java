/*
 * Binds a list item layout rooted at a RelativeLayout that holds four TextViews and a
 * CircleImageView, and keeps all five as public final fields. The one-argument inflate delegates
 * to the three-argument one, which inflates without attaching, adds the root to the parent if
 * asked, and then calls bind. Code that inflated the root elsewhere can call bind directly.
 * Because the constructor is private, every instance goes through bind's checks.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CircleImageView;

public final class TyrantListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * The lookup result is cast to CircleImageView when it is assigned. A view of another class
   * under R.id.icon throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView tyrantName;

  @NonNull
  public final TextView tyrantPoint;

  @NonNull
  public final TextView tyrantRank;

  private TyrantListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull CircleImageView icon, @NonNull TextView tyrantName, @NonNull TextView tyrantPoint,
      @NonNull TextView tyrantRank) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.tyrantName = tyrantName;
    this.tyrantPoint = tyrantPoint;
    this.tyrantRank = tyrantRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyrantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyrantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.tyrant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyrantListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order desc, icon, tyrant_name, tyrant_point, tyrant_rank and stop at the
    // first null. If desc is present but icon is absent, id still holds R.id.icon, so the message
    // names icon even if later views are also missing.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tyrant_name;
      TextView tyrantName = ViewBindings.findChildViewById(rootView, id);
      if (tyrantName == null) {
        break missingId;
      }

      id = R.id.tyrant_point;
      TextView tyrantPoint = ViewBindings.findChildViewById(rootView, id);
      if (tyrantPoint == null) {
        break missingId;
      }

      id = R.id.tyrant_rank;
      TextView tyrantRank = ViewBindings.findChildViewById(rootView, id);
      if (tyrantRank == null) {
        break missingId;
      }

      return new TyrantListItemBinding((RelativeLayout) rootView, desc, icon, tyrantName,
          tyrantPoint, tyrantRank);
    }
    // getResourceName returns the full "<package>:id/<entry>" form, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
