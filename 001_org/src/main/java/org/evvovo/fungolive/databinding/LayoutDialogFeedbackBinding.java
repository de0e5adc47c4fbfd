/*
 * Inflates or wraps the layout_dialog_feedback layout, holding its LinearLayout root and the two
 * TextViews tvCancel and tvHotFeedback beneath it. bind finds both TextViews, failing on the first
 * missing one, and only then builds the binding that the inflate overloads return.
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

public final class LayoutDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHotFeedback;

  private LayoutDialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvHotFeedback) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvHotFeedback = tvHotFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which bind
    // needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // tv_cancel is searched first, so if both TextViews are missing the exception names
      // tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hot_feedback;
      TextView tvHotFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvHotFeedback == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new LayoutDialogFeedbackBinding((LinearLayout) rootView, tvCancel, tvHotFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
