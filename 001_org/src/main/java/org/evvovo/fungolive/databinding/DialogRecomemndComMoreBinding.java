/*
 * Binds dialog_recomemnd_com_more: a FrameLayout root, exposed both as getRoot and as itemLl, plus
 * two TextViews, tvReply and tvSecond. inflate builds the tree and defers to bind. bind resolves
 * the two text views by ID and throws a NullPointerException naming the first absent one. Once
 * bind returns, all three public fields are non-null. itemLl and the root are one object.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogRecomemndComMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView; bind casts the root into this field rather than searching
   * for it.
   */
  @NonNull
  public final FrameLayout itemLl;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSecond;

  private DialogRecomemndComMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLl, @NonNull TextView tvReply, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.tvReply = tvReply;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecomemndComMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecomemndComMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView runs afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recomemnd_com_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecomemndComMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before id is first assigned. A wrong root type therefore throws
      // ClassCastException and never reaches the missing-view message.
      FrameLayout itemLl = (FrameLayout) rootView;

      // tv_reply is checked before tv_second, so if both are absent only tv_reply is named.
      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemLl.
      return new DialogRecomemndComMoreBinding((FrameLayout) rootView, itemLl, tvReply, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
