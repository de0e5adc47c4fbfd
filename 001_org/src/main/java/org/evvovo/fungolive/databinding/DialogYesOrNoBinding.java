/*
 * Wraps the dialog_yes_or_no layout, a LinearLayout root holding a nested LinearLayout (itemLl),
 * four TextViews (tvCancel, tvContent, tvSure, tvTitle) and a plain View (viewLine). Whether
 * reached through either inflate overload or by calling bind on an existing tree, all six ids are
 * looked up before the private constructor runs, so every public field is non-null. The first id
 * not found is reported by name in a NullPointerException.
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

public final class DialogYesOrNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget class under the viewLine id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogYesOrNoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLl,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    // bind is the only caller and has checked each of these six views for null.
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesOrNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesOrNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the returned view the layout's LinearLayout root, which bind casts;
    // attaching happens afterwards through addView. parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_yes_or_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesOrNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in order: item_ll, tv_cancel, tv_content, tv_sure, tv_title, viewLine. id is
    // reassigned before each search, so a break on a null result keeps the failing id.
    missingId: {
      id = R.id.item_ll;
      // itemLl is searched only below rootView, so it must be a descendant distinct from the root
      // LinearLayout itself.
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DialogYesOrNoBinding((LinearLayout) rootView, itemLl, tvCancel, tvContent, tvSure,
          tvTitle, viewLine);
    }
    // Example: if every view but tv_sure is present, the searches stop at tv_sure, tv_title and
    // viewLine are never tried, and the message names tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
