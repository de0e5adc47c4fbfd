/*
 * Inflates or wraps the layout_danma_operation layout, whose root LinearLayoutCompat is also
 * exposed as llDanmaOperation, together with two AppCompatTextViews and a FocusedTextView found
 * beneath it. Callers either inflate through one of the two overloads or pass an existing view to
 * bind. Every path returns a binding only after all three children are found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v5.view.FocusedTextView;

public final class LayoutDanmaOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llDanmaOperation;

  @NonNull
  public final AppCompatTextView tvAddOne;

  @NonNull
  public final FocusedTextView tvContent;

  @NonNull
  public final AppCompatTextView tvReport;

  private LayoutDanmaOperationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDanmaOperation, @NonNull AppCompatTextView tvAddOne,
      @NonNull FocusedTextView tvContent, @NonNull AppCompatTextView tvReport) {
    this.rootView = rootView;
    this.llDanmaOperation = llDanmaOperation;
    this.tvAddOne = tvAddOne;
    this.tvContent = tvContent;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmaOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmaOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout's own root, not the parent;
    // that returned view is what gets added below and handed to bind.
    View root = inflater.inflate(R.layout.layout_danma_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmaOperationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast, not searched for, so llDanmaOperation and rootView refer to the same
      // view. A root of any other type throws ClassCastException here, before any child is
      // checked.
      LinearLayoutCompat llDanmaOperation = (LinearLayoutCompat) rootView;

      // Children are checked in the order tvAddOne, tvContent, tvReport. The first one not found
      // stops the search and is the one named in the exception.
      id = R.id.tvAddOne;
      AppCompatTextView tvAddOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOne == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FocusedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReport;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new LayoutDanmaOperationBinding((LinearLayoutCompat) rootView, llDanmaOperation,
          tvAddOne, tvContent, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
