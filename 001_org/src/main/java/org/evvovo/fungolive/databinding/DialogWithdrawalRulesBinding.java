/*
 * Wraps the dialog_withdrawal_rules layout, a FrameLayout root with one ShapeView (spvCheck) and
 * three TextViews (tvCancel, tvContent, tvTitle). A caller either inflates through one of the two
 * inflate overloads or binds an existing tree with bind. Both routes check all four child ids
 * before the private constructor runs, so each public field is non-null once an instance exists.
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

public final class DialogWithdrawalRulesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogWithdrawalRulesBinding(@NonNull FrameLayout rootView, @NonNull ShapeView spvCheck,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    // rootView is the exact view given to bind, which getRoot hands back as a FrameLayout.
    this.rootView = rootView;
    this.spvCheck = spvCheck;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate so the returned view is always the layout root.
    // Passing true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_withdrawal_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in order: spv_check, tv_cancel, tv_content, tv_title. Each one records
    // its id first, so the break on the first failure leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.spv_check;
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after every lookup has returned a view; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogWithdrawalRulesBinding((FrameLayout) rootView, spvCheck, tvCancel, tvContent,
          tvTitle);
    }
    // Example: when spv_check and tv_cancel resolve but tv_content does not, id equals
    // R.id.tv_content here, and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
