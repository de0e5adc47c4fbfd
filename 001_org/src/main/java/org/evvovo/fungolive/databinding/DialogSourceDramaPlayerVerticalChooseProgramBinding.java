/*
 * Binds the dialog_source_drama_player_vertical_choose_program layout: a ConstraintLayout root
 * with a RecyclerView and two text views. Both inflate overloads funnel into bind. bind resolves
 * rvContent, tvDramaName and tvUpdateCount in that order, then calls the private constructor. The
 * first absent child stops the process with a NullPointerException carrying its resource name.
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

/**
 * 竖屏 选集
 */
public final class DialogSourceDramaPlayerVerticalChooseProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvDramaName;

  @NonNull
  public final AppCompatTextView tvUpdateCount;

  private DialogSourceDramaPlayerVerticalChooseProgramBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSourceDramaPlayerVerticalChooseProgramBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSourceDramaPlayerVerticalChooseProgramBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching, and the parent only provides layout params. addView
    // attaches it afterwards and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_source_drama_player_vertical_choose_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSourceDramaPlayerVerticalChooseProgramBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it set to exactly the child that was
    // missing.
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

      // Example: with tvUpdateCount absent but the other two present, this lookup returns null,
      // and the exception names tvUpdateCount.
      id = R.id.tvUpdateCount;
      AppCompatTextView tvUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new DialogSourceDramaPlayerVerticalChooseProgramBinding((ConstraintLayout) rootView,
          rvContent, tvDramaName, tvUpdateCount);
    }
    // getResourceName maps the numeric ID back to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
