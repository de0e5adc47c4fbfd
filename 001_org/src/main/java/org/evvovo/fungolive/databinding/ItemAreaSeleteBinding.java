/*
 * Holds the views of the area-selection row layout: its RelativeLayout root and two TextViews, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so every field of a returned instance is non-null.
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

public final class ItemAreaSeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind gets it by casting the root, because child lookups
   * search only below the root and would never match the root itself.
   */
  @NonNull
  public final RelativeLayout itemLl;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaCode;

  private ItemAreaSeleteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLl,
      @NonNull TextView tvArea, @NonNull TextView tvAreaCode) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.tvArea = tvArea;
    this.tvAreaCode = tvAreaCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaSeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaSeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the inflated row and not the parent, and parent only
    // supplies layout parameters. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_area_selete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaSeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    RelativeLayout itemLl = (RelativeLayout) rootView;

    int id;
    // The first failed lookup breaks out while id still holds that view's ID. If both text views
    // are missing, only tv_area is named.
    missingId: {
      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      return new ItemAreaSeleteBinding((RelativeLayout) rootView, itemLl, tvArea, tvAreaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
