/*
 * Wraps the dialog_vertical_danmu layout and gives callers typed, non-null references to its seven
 * CheckedTextViews and three TextViews. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance has passed a lookup of all ten child ids.
 * If a layout lacks any of these ids, bind fails at once with a NullPointerException naming that
 * id, rather than failing later when the view is first used. The binding holds no state beyond
 * these final references.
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

public final class DialogVerticalDanmuBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ct1v;

  @NonNull
  public final CheckedTextView ct2v;

  @NonNull
  public final CheckedTextView ct3v;

  @NonNull
  public final CheckedTextView ct4v;

  @NonNull
  public final CheckedTextView ct5v;

  @NonNull
  public final CheckedTextView ct6v;

  @NonNull
  public final CheckedTextView ct7v;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDanmuStr;

  @NonNull
  public final TextView tvSubmit;

  private DialogVerticalDanmuBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView ct1v,
      @NonNull CheckedTextView ct2v, @NonNull CheckedTextView ct3v,
      @NonNull CheckedTextView ct4v, @NonNull CheckedTextView ct5v, @NonNull CheckedTextView ct6v,
      @NonNull CheckedTextView ct7v, @NonNull TextView tvCancel, @NonNull TextView tvDanmuStr,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ct1v = ct1v;
    this.ct2v = ct2v;
    this.ct3v = ct3v;
    this.ct4v = ct4v;
    this.ct5v = ct5v;
    this.ct6v = ct6v;
    this.ct7v = ct7v;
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
  public static DialogVerticalDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerticalDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here holds whatever attachToParent says. parent only supplies layout params, and
    // attaching is done by hand below, because inflating with true would return parent rather than
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_vertical_danmu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerticalDanmuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, in field order from ct_1v to tv_submit. The first
    // null result breaks out of this block with id still naming the missing view, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.ct_1v;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so the root's own id never satisfies a lookup.
      CheckedTextView ct1v = ViewBindings.findChildViewById(rootView, id);
      if (ct1v == null) {
        break missingId;
      }

      id = R.id.ct_2v;
      CheckedTextView ct2v = ViewBindings.findChildViewById(rootView, id);
      if (ct2v == null) {
        break missingId;
      }

      id = R.id.ct_3v;
      CheckedTextView ct3v = ViewBindings.findChildViewById(rootView, id);
      if (ct3v == null) {
        break missingId;
      }

      id = R.id.ct_4v;
      CheckedTextView ct4v = ViewBindings.findChildViewById(rootView, id);
      if (ct4v == null) {
        break missingId;
      }

      id = R.id.ct_5v;
      CheckedTextView ct5v = ViewBindings.findChildViewById(rootView, id);
      if (ct5v == null) {
        break missingId;
      }

      id = R.id.ct_6v;
      CheckedTextView ct6v = ViewBindings.findChildViewById(rootView, id);
      if (ct6v == null) {
        break missingId;
      }

      id = R.id.ct_7v;
      CheckedTextView ct7v = ViewBindings.findChildViewById(rootView, id);
      if (ct7v == null) {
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

      // Reached only when all ten lookups succeed. The cast requires the root itself to be a
      // LinearLayout, and throws ClassCastException otherwise.
      return new DialogVerticalDanmuBinding((LinearLayout) rootView, ct1v, ct2v, ct3v, ct4v, ct5v,
          ct6v, ct7v, tvCancel, tvDanmuStr, tvSubmit);
    }
    // Example: if ct_1v to ct_3v resolve but ct_4v does not, id still equals R.id.ct_4v here, and
    // getResourceName turns it into its full package:id/ct_4v form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
