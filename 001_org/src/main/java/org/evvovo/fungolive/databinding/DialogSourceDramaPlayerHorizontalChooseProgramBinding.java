/*
 * Binds the dialog_source_drama_player_horizontal_choose_program layout: a ConstraintLayout root
 * with a RecyclerView and two text views. Both inflate overloads inflate that layout and delegate
 * to bind. bind resolves rvContent, tvDramaName and tvUpdateCount in that order and builds the
 * binding from them. A missing child ends the lookups and throws a NullPointerException that names
 * it.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogSourceDramaPlayerHorizontalChooseProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvDramaName;

  @NonNull
  public final AppCompatTextView tvUpdateCount;

  private DialogSourceDramaPlayerHorizontalChooseProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvDramaName,
      @NonNull AppCompatTextView tvUpdateCount) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvDramaName = tvDramaName;
    this.tvUpdateCount = tvUpdateCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSourceDramaPlayerHorizontalChooseProgramBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSourceDramaPlayerHorizontalChooseProgramBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only sets the layout params.
    // attachToParent is applied by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_source_drama_player_horizontal_choose_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSourceDramaPlayerHorizontalChooseProgramBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit to the error path. id keeps whichever ID was being
    // looked up when a check failed.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvDramaName;
      AppCompatTextView tvDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaName == null) {
        break missingId;
      }

      // Example: if rvContent is found but tvDramaName is not, the break happens before this line,
      // so the message names tvDramaName and tvUpdateCount is never checked.
      id = R.id.tvUpdateCount;
      AppCompatTextView tvUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogSourceDramaPlayerHorizontalChooseProgramBinding((ConstraintLayout) rootView,
          rvContent, tvDramaName, tvUpdateCount);
    }
    // This line is reached only by a break out of the block, so id always refers to a child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
