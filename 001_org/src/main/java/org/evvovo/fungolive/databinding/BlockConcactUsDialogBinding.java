/*
 * Gives typed access to the close icon, title, phone text and two contact icons of
 * R.layout.block_concact_us_dialog, whose root is a LinearLayout. The inflate overloads create the
 * tree and delegate to bind. bind looks up the five children by ID in a fixed order and builds the
 * binding through the private constructor. If any child is absent, bind throws a
 * NullPointerException that names the first missing ID.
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

public final class BlockConcactUsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactClose;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final ImageView contactQq;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final ImageView contactWx;

  private BlockConcactUsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactClose, @NonNull TextView contactPhone, @NonNull ImageView contactQq,
      @NonNull TextView contactTitle, @NonNull ImageView contactWx) {
    this.rootView = rootView;
    this.contactClose = contactClose;
    this.contactPhone = contactPhone;
    this.contactQq = contactQq;
    this.contactTitle = contactTitle;
    this.contactWx = contactWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockConcactUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and gets no parent layout params, which
    // suits dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockConcactUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the addView below performs the attach. That
    // means parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.block_concact_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockConcactUsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before it is looked up, so a break leaves id on the missing view. For
    // example, a layout without contact_qq reports contact_qq, and contact_title and contact_wx
    // are not searched.
    missingId: {
      id = R.id.contact_close;
      ImageView contactClose = ViewBindings.findChildViewById(rootView, id);
      if (contactClose == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contact_qq;
      ImageView contactQq = ViewBindings.findChildViewById(rootView, id);
      if (contactQq == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.contact_wx;
      ImageView contactWx = ViewBindings.findChildViewById(rootView, id);
      if (contactWx == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException at this
      // point.
      return new BlockConcactUsDialogBinding((LinearLayout) rootView, contactClose, contactPhone,
          contactQq, contactTitle, contactWx);
    }
    // Converts the int ID into a package:type/entry string so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
