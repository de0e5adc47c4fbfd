/*
 * Binds the tooltip_custom layout, a RelativeLayout root with four looked-up children: two
 * ImageViews, a TextView and a plain View. inflate builds the tree, optionally attaches it to a
 * parent, and passes it to bind. bind resolves the children in order and fails on the first one it
 * cannot find. It also exposes the root a second time as popLayout.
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

public final class TooltipCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTips1;

  @NonNull
  public final ImageView ivTips2;

  /**
   * The same object as the root. bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final TextView tvBat;

  /**
   * Declared as plain View, so any view class under tv_baton is accepted, unlike tvBat, which must
   * be a TextView.
   */
  @NonNull
  public final View tvBaton;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private TooltipCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTips1,
      @NonNull ImageView ivTips2, @NonNull RelativeLayout popLayout, @NonNull TextView tvBat,
      @NonNull View tvBaton) {
    this.rootView = rootView;
    this.ivTips1 = ivTips1;
    this.ivTips2 = ivTips2;
    this.popLayout = popLayout;
    this.tvBat = tvBat;
    this.tvBaton = tvBaton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. The add happens only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.iv_tips1;
      // If iv_tips1 is missing, id is R.id.iv_tips1 at the break, and no later lookup runs.
      ImageView ivTips1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips1 == null) {
        break missingId;
      }

      id = R.id.iv_tips2;
      ImageView ivTips2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTips2 == null) {
        break missingId;
      }

      // Because this comes from a cast and not a lookup, it has no missing-id case. A root of
      // another class throws ClassCastException here.
      RelativeLayout popLayout = (RelativeLayout) rootView;

      id = R.id.tv_bat;
      TextView tvBat = ViewBindings.findChildViewById(rootView, id);
      if (tvBat == null) {
        break missingId;
      }

      id = R.id.tv_baton;
      // Any view with this id passes, since the target type is View. Only a null result breaks.
      View tvBaton = ViewBindings.findChildViewById(rootView, id);
      if (tvBaton == null) {
        break missingId;
      }

      return new TooltipCustomBinding((RelativeLayout) rootView, ivTips1, ivTips2, popLayout, tvBat,
          tvBaton);
    }
    // The full resource name of the failing id goes into the message, so the log shows which child
    // of the tooltip layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
