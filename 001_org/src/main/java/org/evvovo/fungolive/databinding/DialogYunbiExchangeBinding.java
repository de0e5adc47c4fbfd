/*
 * Wraps the dialog_yunbi_exchange layout, a FrameLayout root holding one ShapeView (spvCheck) and
 * three TextViews (tvContent, tvTitle, tvYunbiKnow). Both inflate overloads hand the new tree to
 * bind. bind resolves all four ids below the root before the private constructor runs, so the
 * public fields are never null. A missing id ends binding with a NullPointerException naming it.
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

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class DialogYunbiExchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYunbiKnow;

  private DialogYunbiExchangeBinding(@NonNull FrameLayout rootView, @NonNull ShapeView spvCheck,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvYunbiKnow) {
    // All four child views come from bind after its null checks; rootView is the FrameLayout that
    // bind cast.
    this.rootView = rootView;
    this.spvCheck = spvCheck;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvYunbiKnow = tvYunbiKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYunbiExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYunbiExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than here, so bind gets the layout root
    // instead of parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_yunbi_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYunbiExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run spv_check, tv_content, tv_title, tv_yunbi_know. Each search sets id first, so
    // the break on the first failure leaves that id for the message below.
    missingId: {
      id = R.id.spv_check;
      // A view under spv_check whose class is not ShapeView makes this assignment throw
      // ClassCastException; a null result only means the id is absent.
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yunbi_know;
      TextView tvYunbiKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvYunbiKnow == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogYunbiExchangeBinding((FrameLayout) rootView, spvCheck, tvContent, tvTitle,
          tvYunbiKnow);
    }
    // For example, a layout lacking only tv_yunbi_know passes the first three searches and then
    // reports tv_yunbi_know by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
