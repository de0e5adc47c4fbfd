/*
 * Binds the player_conties_sublistitem layout, whose LinearLayout root holds the single TextView
 * textview1. inflate creates the tree, and bind wraps the root and that child.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerContiesSublistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textview1;

  private PlayerContiesSublistitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textview1) {
    this.rootView = rootView;
    this.textview1 = textview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerContiesSublistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerContiesSublistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root for bind, while parent still
    // shapes its layout params. Attaching is a separate addView that throws on a null parent.
    View root = inflater.inflate(R.layout.player_conties_sublistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerContiesSublistitemBinding bind(@NonNull View rootView) {
    // Only textview1 is looked up, so it is the only id a failure message can name. A root that is
    // not a LinearLayout throws ClassCastException when the holder is built.
    int id;
    missingId: {
      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      return new PlayerContiesSublistitemBinding((LinearLayout) rootView, textview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
