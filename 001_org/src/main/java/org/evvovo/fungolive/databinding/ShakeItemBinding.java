/*
 * Binds the shake_item layout: a LinearLayout root with an ImageView, pic, and two TextViews,
 * tvname and tvtype. The inflate overloads create the tree and pass it to bind. bind resolves the
 * three children in that order, returning a binding with every field set or throwing for the first
 * missing id.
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

public final class ShakeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView tvtype;

  private ShakeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView pic,
      @NonNull TextView tvname, @NonNull TextView tvtype) {
    this.rootView = rootView;
    this.pic = pic;
    this.tvname = tvname;
    this.tvtype = tvtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent only lends layout params. addView attaches
    // it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shake_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShakeItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup. After a failed lookup the break leaves id pointing at that
      // view, and the later lookups do not run.
      id = R.id.pic;
      // The search covers the root's children and their descendants, not the root. A view with
      // this id of a class other than ImageView throws ClassCastException rather than giving null.
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.tvtype;
      TextView tvtype = ViewBindings.findChildViewById(rootView, id);
      if (tvtype == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. Any other root
      // throws ClassCastException only after all three lookups pass.
      return new ShakeItemBinding((LinearLayout) rootView, pic, tvname, tvtype);
    }
    // Example: with tvname missing, id is R.id.tvname when the block exits. The message names
    // tvname even if tvtype is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
