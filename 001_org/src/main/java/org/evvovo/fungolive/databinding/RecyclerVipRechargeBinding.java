/*
 * Wraps the recycler_vip_recharge layout: a ConstraintLayout root with one TextView, tv_name. The
 * inflate overloads create the tree and call bind. bind finds the child, then returns the binding
 * or throws with the missing id's resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class RecyclerVipRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  private RecyclerVipRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if any, only provides layout params.
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_vip_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerVipRechargeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      // The search covers the root's descendants, not the root itself.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root makes it
      // throw ClassCastException.
      return new RecyclerVipRechargeBinding((ConstraintLayout) rootView, tvName);
    }
    // On reaching here, id is R.id.tv_name, the only lookup, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
