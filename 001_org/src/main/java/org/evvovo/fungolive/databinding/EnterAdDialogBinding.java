/*
 * Binds the enter_ad_dialog layout: a LinearLayout root holding a LabelImageView, a title, a
 * description and two text views named goAds and no. The inflate overloads build the tree from the
 * layout resource and pass it to bind. bind finds all five children in order and creates the
 * instance only when every one is present, after which callers work through the fields and
 * getRoot.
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
import org.evvovo.v3.view.LabelImageView;

public final class EnterAdDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView adDialogDesc;

  public final LabelImageView adImg;

  public final TextView adTitle;

  public final TextView goAds;

  public final TextView no;

  private EnterAdDialogBinding(LinearLayout rootView, TextView adDialogDesc, LabelImageView adImg,
      TextView adTitle, TextView goAds, TextView no) {
    this.rootView = rootView;
    this.adDialogDesc = adDialogDesc;
    this.adImg = adImg;
    this.adTitle = adTitle;
    this.goAds = goAds;
    this.no = no;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView after inflation so the returned view is
    // always the layout root, and with attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.enter_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterAdDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the shared error below.
    int id;
    // Order matters only for the error: with ad_img and goAds both missing, the block is left at
    // ad_img and the message names that id.
    missingId: {
      id = R.id.ad_dialog_desc;
      TextView adDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDialogDesc == null) {
        break missingId;
      }

      id = R.id.ad_img;
      LabelImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.goAds;
      TextView goAds = ViewBindings.findChildViewById(rootView, id);
      if (goAds == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this class to the layout's root type, so changing the root
      // tag in the layout means changing this type too.
      return new EnterAdDialogBinding((LinearLayout) rootView, adDialogDesc, adImg, adTitle, goAds,
          no);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
