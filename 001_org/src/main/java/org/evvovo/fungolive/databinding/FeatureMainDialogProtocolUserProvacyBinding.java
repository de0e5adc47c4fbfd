/*
 * Binds the feature_main_dialog_protocol_user_provacy layout: a ConstraintLayout root with a
 * CardView, a ScrollView and several text views, one of them a ShapeTextView. The inflate
 * overloads create the tree and pass it to bind, which finds six children in a fixed order. bind
 * creates the instance only if all six are present, after which callers use the fields and
 * getRoot.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class FeatureMainDialogProtocolUserProvacyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView card;

  public final ShapeTextView stvCheck;

  public final ScrollView svTip;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTip;

  private FeatureMainDialogProtocolUserProvacyBinding(ConstraintLayout rootView, CardView card,
      ShapeTextView stvCheck, ScrollView svTip, AppCompatTextView tvCancel, AppCompatTextView tvName,
      AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.card = card;
    this.stvCheck = stvCheck;
    this.svTip = svTip;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainDialogProtocolUserProvacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no layout params come from a container and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainDialogProtocolUserProvacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feature_main_dialog_protocol_user_provacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainDialogProtocolUserProvacyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the shared error below.
    int id;
    // The order card, stvCheck, svTip, tvCancel, tvName, tvTip decides which id the error reports
    // when several are absent, so with svTip and tvTip both gone the message names svTip.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.stvCheck;
      ShapeTextView stvCheck = ViewBindings.findChildViewById(rootView, id);
      if (stvCheck == null) {
        break missingId;
      }

      id = R.id.svTip;
      ScrollView svTip = ViewBindings.findChildViewById(rootView, id);
      if (svTip == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every child reference here is non-null, and the root cast requires a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new FeatureMainDialogProtocolUserProvacyBinding((ConstraintLayout) rootView, card,
          stvCheck, svTip, tvCancel, tvName, tvTip);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
