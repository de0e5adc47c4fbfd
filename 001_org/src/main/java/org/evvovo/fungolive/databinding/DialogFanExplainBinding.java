/*
 * Binds the dialog_fan_explain layout to a typed holder with one required ShapeView, spvCheck,
 * under a FrameLayout root. Callers either inflate the layout, which hands the new tree to bind,
 * or call bind on a tree they already have. bind checks for the child and throws if it is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class DialogFanExplainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeView spvCheck;

  private DialogFanExplainBinding(@NonNull FrameLayout rootView, @NonNull ShapeView spvCheck) {
    this.rootView = rootView;
    this.spvCheck = spvCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Adding the root happens
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fan_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanExplainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.spv_check;
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type makes this
      // throw ClassCastException.
      return new DialogFanExplainBinding((FrameLayout) rootView, spvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
