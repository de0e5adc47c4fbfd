/*
 * Binds the dialog_danmureport layout, whose root must be a LinearLayout, to seven CheckedTextView
 * fields and three TextView fields. The inflate overloads create the tree and pass it to bind.
 * bind finds each child by id in declaration order and stops at the first absent one with a
 * NullPointerException that names it. Once built, the binding holds fixed references and never
 * searches the tree again.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogDanmureportBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout, the same type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ct1 through ct7 correspond to the ids ct_1 through ct_7; the field names drop the underscore,
   * but the lookups in bind use the underscored ids.
   */
  @NonNull
  public final CheckedTextView ct1;

  @NonNull
  public final CheckedTextView ct2;

  @NonNull
  public final CheckedTextView ct3;

  @NonNull
  public final CheckedTextView ct4;

  @NonNull
  public final CheckedTextView ct5;

  @NonNull
  public final CheckedTextView ct6;

  @NonNull
  public final CheckedTextView ct7;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDanmuStr;

  @NonNull
  public final TextView tvSubmit;

  private DialogDanmureportBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView ct1,
      @NonNull CheckedTextView ct2, @NonNull CheckedTextView ct3, @NonNull CheckedTextView ct4,
      @NonNull CheckedTextView ct5, @NonNull CheckedTextView ct6, @NonNull CheckedTextView ct7,
      @NonNull TextView tvCancel, @NonNull TextView tvDanmuStr, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ct1 = ct1;
    this.ct2 = ct2;
    this.ct3 = ct3;
    this.ct4 = ct4;
    this.ct5 = ct5;
    this.ct6 = ct6;
    this.ct7 = ct7;
    this.tvCancel = tvCancel;
    this.tvDanmuStr = tvDanmuStr;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDanmureportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDanmureportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params;
    // addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_danmureport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDanmureportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if ct_1 through ct_4 exist but ct_5 is absent, the block exits with id equal to
    // R.id.ct_5, and ct_6 onward are never looked up.
    missingId: {
      id = R.id.ct_1;
      CheckedTextView ct1 = ViewBindings.findChildViewById(rootView, id);
      if (ct1 == null) {
        break missingId;
      }

      id = R.id.ct_2;
      CheckedTextView ct2 = ViewBindings.findChildViewById(rootView, id);
      if (ct2 == null) {
        break missingId;
      }

      id = R.id.ct_3;
      CheckedTextView ct3 = ViewBindings.findChildViewById(rootView, id);
      if (ct3 == null) {
        break missingId;
      }

      id = R.id.ct_4;
      CheckedTextView ct4 = ViewBindings.findChildViewById(rootView, id);
      if (ct4 == null) {
        break missingId;
      }

      id = R.id.ct_5;
      CheckedTextView ct5 = ViewBindings.findChildViewById(rootView, id);
      if (ct5 == null) {
        break missingId;
      }

      id = R.id.ct_6;
      CheckedTextView ct6 = ViewBindings.findChildViewById(rootView, id);
      if (ct6 == null) {
        break missingId;
      }

      id = R.id.ct_7;
      CheckedTextView ct7 = ViewBindings.findChildViewById(rootView, id);
      if (ct7 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_danmu_str;
      TextView tvDanmuStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuStr == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached when all ten children were found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new DialogDanmureportBinding((LinearLayout) rootView, ct1, ct2, ct3, ct4, ct5, ct6,
          ct7, tvCancel, tvDanmuStr, tvSubmit);
    }
    // The message carries the full resource name rather than the integer, so the missing view can
    // be identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
