/*
 * Binds a RelativeLayout item layout holding one ImageView and two TextViews. Either inflate
 * overload ends in bind, which requires all three children and otherwise throws a
 * NullPointerException naming the first one missing. Because the constructor is private, bind is
 * the only source of instances, and their views are never null.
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

public final class ItemDiy1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDiy1Back;

  @NonNull
  public final TextView itemDiy1Num;

  @NonNull
  public final TextView itemDiy1Title;

  private ItemDiy1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView itemDiy1Back,
      @NonNull TextView itemDiy1Num, @NonNull TextView itemDiy1Title) {
    this.rootView = rootView;
    this.itemDiy1Back = itemDiy1Back;
    this.itemDiy1Num = itemDiy1Num;
    this.itemDiy1Title = itemDiy1Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiy1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent. Setting
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_diy1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiy1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Checks run in the order back, num, title. If the num and title views are both missing, id
    // stops at R.id.item_diy1_num, and only that one is reported.
    missingId: {
      id = R.id.item_diy1_back;
      // If the view with this ID is not an ImageView, the assignment throws ClassCastException
      // instead of reaching the null check.
      ImageView itemDiy1Back = ViewBindings.findChildViewById(rootView, id);
      if (itemDiy1Back == null) {
        break missingId;
      }

      id = R.id.item_diy1_num;
      TextView itemDiy1Num = ViewBindings.findChildViewById(rootView, id);
      if (itemDiy1Num == null) {
        break missingId;
      }

      id = R.id.item_diy1_title;
      TextView itemDiy1Title = ViewBindings.findChildViewById(rootView, id);
      if (itemDiy1Title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root other than RelativeLayout
      // throws ClassCastException here.
      return new ItemDiy1Binding((RelativeLayout) rootView, itemDiy1Back, itemDiy1Num,
          itemDiy1Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
