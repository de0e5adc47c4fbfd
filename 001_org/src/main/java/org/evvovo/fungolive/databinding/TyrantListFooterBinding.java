/*
 * Wraps a layout rooted at a RelativeLayout with a single required TextView, which bind finds once
 * and keeps in a final field. Both inflate methods end in bind, so every instance has passed the
 * same lookup check. The private constructor leaves bind as the only way to build one.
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

public final class TyrantListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tyrantPoint3;

  private TyrantListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tyrantPoint3) {
    this.rootView = rootView;
    this.tyrantPoint3 = tyrantPoint3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyrantListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyrantListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below does the attaching. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.tyrant_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyrantListFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup happens here, so any failure names tyrant_point3. getResourceName gives it
    // in the form "<package>:id/tyrant_point3".
    missingId: {
      id = R.id.tyrant_point3;
      TextView tyrantPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tyrantPoint3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TyrantListFooterBinding((RelativeLayout) rootView, tyrantPoint3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
