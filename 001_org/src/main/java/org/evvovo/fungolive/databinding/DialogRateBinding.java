/*
 * Binds dialog_rate: a RelativeLayout root, an inner RelativeLayout itemLl, four TextViews, and
 * layoutMain. inflate produces the tree and passes it to bind, which looks up each child by ID in
 * a fixed order. bind aborts with a NullPointerException naming the first absent view. layoutMain
 * is not looked up; it is the root view itself, so layoutMain and getRoot return the same object.
 * Every field is non-null after a successful bind.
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

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLl;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and layoutMain receive the same object from bind, so changes made through either
   * affect one view.
   */
  private DialogRateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLl,
      @NonNull RelativeLayout layoutMain, @NonNull TextView tvFeedBack, @NonNull TextView tvNext,
      @NonNull TextView tvRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.layoutMain = layoutMain;
    this.tvFeedBack = tvFeedBack;
    this.tvNext = tvNext;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching only happens below. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it on the failing ID. With item_ll
    // present but tv_next absent, for example, the message names tv_next.
    missingId: {
      id = R.id.item_ll;
      RelativeLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      // The root itself is taken as layoutMain by a cast, with no lookup and no break. It cannot
      // be reported missing, but a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as layoutMain.
      return new DialogRateBinding((RelativeLayout) rootView, itemLl, layoutMain, tvFeedBack, tvNext,
          tvRate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
