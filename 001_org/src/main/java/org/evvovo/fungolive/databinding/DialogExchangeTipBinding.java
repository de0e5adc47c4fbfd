/*
 * Binds the dialog_exchange_tip layout, a LinearLayout root with an image and a text view below
 * it, into typed fields. bind finds the two children, casts the root for dialogExchangeRoot, and
 * throws naming the first child absent.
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

public final class DialogExchangeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogExchangeImg;

  /**
   * Refers to the same object as the root, so changes through either reference act on one view.
   */
  @NonNull
  public final LinearLayout dialogExchangeRoot;

  @NonNull
  public final TextView dialogExchangeTip;

  private DialogExchangeTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogExchangeImg, @NonNull LinearLayout dialogExchangeRoot,
      @NonNull TextView dialogExchangeTip) {
    this.rootView = rootView;
    this.dialogExchangeImg = dialogExchangeImg;
    this.dialogExchangeRoot = dialogExchangeRoot;
    this.dialogExchangeTip = dialogExchangeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only provides layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_exchange_tip, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_exchange_img;
      ImageView dialogExchangeImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogExchangeImg == null) {
        break missingId;
      }

      // Cast instead of looked up, since findChildViewById searches only below the root; a
      // non-LinearLayout root throws here, before the tip lookup runs.
      LinearLayout dialogExchangeRoot = (LinearLayout) rootView;

      id = R.id.dialog_exchange_tip;
      TextView dialogExchangeTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogExchangeTip == null) {
        break missingId;
      }

      return new DialogExchangeTipBinding((LinearLayout) rootView, dialogExchangeImg,
          dialogExchangeRoot, dialogExchangeTip);
    }
    // If the image is missing, the tip is never looked up, so the message names only
    // dialog_exchange_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
