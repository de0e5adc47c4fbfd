/*
 * Inflates the phone dialog layout, or wraps one already inflated, and exposes its five child
 * views as typed final fields. Both inflate overloads lead to bind, which looks up each required
 * child by id and either builds the binding or throws, naming the first view it could not find.
 * Nothing changes after construction, so a caller holds one instance per inflated view tree and
 * reads its fields directly.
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

public final class BlockPhoneDialogBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the inflated view, so bind fails with a ClassCastException if
   * the layout's top element is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneCancel;

  @NonNull
  public final TextView phoneDial;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneWorktime;

  private BlockPhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneCancel,
      @NonNull TextView phoneDial, @NonNull ImageView phoneIcon, @NonNull TextView phoneNumber,
      @NonNull TextView phoneWorktime) {
    this.rootView = rootView;
    this.phoneCancel = phoneCancel;
    this.phoneDial = phoneDial;
    this.phoneIcon = phoneIcon;
    this.phoneNumber = phoneNumber;
    this.phoneWorktime = phoneWorktime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater still uses parent to build layout
    // params but returns the layout's own root, which is what bind needs; the attaching happens
    // just below.
    View root = inflater.inflate(R.layout.block_phone_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockPhoneDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.phone_cancel;
      TextView phoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (phoneCancel == null) {
        break missingId;
      }

      id = R.id.phone_dial;
      TextView phoneDial = ViewBindings.findChildViewById(rootView, id);
      if (phoneDial == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_worktime;
      TextView phoneWorktime = ViewBindings.findChildViewById(rootView, id);
      if (phoneWorktime == null) {
        break missingId;
      }

      return new BlockPhoneDialogBinding((LinearLayout) rootView, phoneCancel, phoneDial, phoneIcon,
          phoneNumber, phoneWorktime);
    }
    // Turns the numeric id into its resource name; for example, when phone_dial is the first view
    // absent, the name has the form package:id/phone_dial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
