/*
 * Binds the item_yangshi_block layout, a LinearLayout root holding the item_yangshi_appname text,
 * the item_yangshi_icon image and the item_yangshi_install text. Both inflate methods end in bind.
 * bind checks the three children in that order and throws for the first absent one; otherwise it
 * builds a binding with all fields non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemYangshiBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemYangshiAppname;

  @NonNull
  public final ImageView itemYangshiIcon;

  @NonNull
  public final TextView itemYangshiInstall;

  /**
   * Takes views that bind has already checked; the constructor does no checks of its own.
   */
  private ItemYangshiBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemYangshiAppname, @NonNull ImageView itemYangshiIcon,
      @NonNull TextView itemYangshiInstall) {
    this.rootView = rootView;
    this.itemYangshiAppname = itemYangshiAppname;
    this.itemYangshiIcon = itemYangshiIcon;
    this.itemYangshiInstall = itemYangshiInstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYangshiBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYangshiBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params; attaching happens below.
    View root = inflater.inflate(R.layout.item_yangshi_block, parent, false);
    // With attachToParent true and a null parent, this throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYangshiBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block ends either in the return below or in a break at the first null lookup;
    // only the break path reaches the exception.
    missingId: {
      id = R.id.item_yangshi_appname;
      TextView itemYangshiAppname = ViewBindings.findChildViewById(rootView, id);
      if (itemYangshiAppname == null) {
        break missingId;
      }

      id = R.id.item_yangshi_icon;
      ImageView itemYangshiIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemYangshiIcon == null) {
        break missingId;
      }

      id = R.id.item_yangshi_install;
      TextView itemYangshiInstall = ViewBindings.findChildViewById(rootView, id);
      if (itemYangshiInstall == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ItemYangshiBlockBinding((LinearLayout) rootView, itemYangshiAppname,
          itemYangshiIcon, itemYangshiInstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
