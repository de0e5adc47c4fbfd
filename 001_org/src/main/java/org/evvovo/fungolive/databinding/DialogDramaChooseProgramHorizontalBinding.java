/*
 * Wraps the dialog_drama_choose_program_horizontal layout but binds no child views, so the binding
 * holds only the root ConstraintLayout. Both inflate overloads end in bind, which does no child
 * lookups and so never reports a missing view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungolive.R;

public final class DialogDramaChooseProgramHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogDramaChooseProgramHorizontalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaChooseProgramHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaChooseProgramHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drama_choose_program_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDramaChooseProgramHorizontalBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root, reported under the name rootView; a root of
    // another type still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogDramaChooseProgramHorizontalBinding((ConstraintLayout) rootView);
  }
}
