/*
 * Wraps the dialog_world_cup_order layout, a RelativeLayout root holding three TextViews: tvNo,
 * tvOk and tvOrderTitle. Whether the tree comes from inflate or is passed to bind directly, all
 * three ids are looked up first, and the private constructor is reached only when each is found. A
 * missing id becomes a NullPointerException carrying its resource name.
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

public final class DialogWorldCupOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrderTitle;

  private DialogWorldCupOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNo,
      @NonNull TextView tvOk, @NonNull TextView tvOrderTitle) {
    // The root is kept as the RelativeLayout that bind cast, and getRoot returns it as is.
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorldCupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorldCupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays out of this call, so the result is always the layout root. When
    // attaching, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_world_cup_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorldCupOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go tv_no, tv_ok, then tv_order_title. id always names the current one, so the first
    // null result breaks out with the culprit recorded.
    missingId: {
      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // Runs only once all three views are non-null; a root of any other class than RelativeLayout
      // throws ClassCastException here.
      return new DialogWorldCupOrderBinding((RelativeLayout) rootView, tvNo, tvOk, tvOrderTitle);
    }
    // If tv_no and tv_ok are found but tv_order_title is not, this resolves R.id.tv_order_title to
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
