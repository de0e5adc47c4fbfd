/*
 * Binds the fragment_source_player_cast_program layout the same way: inflate builds the tree, and
 * bind fetches five required descendants in order and either constructs the holder or throws,
 * naming the first absent id. Besides the two lists, the line view and the empty-state layout, it
 * also exposes an inner ConstraintLayout, main_layout, which is separate from the root returned by
 * getRoot.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RecyclerViewAtViewPager2;

public final class FragmentSourcePlayerCastProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 dateList;

  @NonNull
  public final View lineView;

  /**
   * This is a descendant found by id, not the root. findChildViewById searches only the children
   * of the root and below, so main_layout can never be the root view itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerViewAtViewPager2 programlist;

  @NonNull
  public final RelativeLayout rlProgramEmpty;

  private FragmentSourcePlayerCastProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 dateList, @NonNull View lineView,
      @NonNull ConstraintLayout mainLayout, @NonNull RecyclerViewAtViewPager2 programlist,
      @NonNull RelativeLayout rlProgramEmpty) {
    this.rootView = rootView;
    this.dateList = dateList;
    this.lineView = lineView;
    this.mainLayout = mainLayout;
    this.programlist = programlist;
    this.rlProgramEmpty = rlProgramEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourcePlayerCastProgramBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload reaches here with null and false, so the root has no parent layout
   * params and is left unattached.
   */
  @NonNull
  public static FragmentSourcePlayerCastProgramBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source_player_cast_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourcePlayerCastProgramBinding bind(@NonNull View rootView) {
    int id;
    // The order of the blocks decides which id is reported. For example, if both date_list and
    // programlist are missing, only date_list appears in the message, because the block exits at
    // its check.
    missingId: {
      id = R.id.date_list;
      RecyclerViewAtViewPager2 dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.programlist;
      RecyclerViewAtViewPager2 programlist = ViewBindings.findChildViewById(rootView, id);
      if (programlist == null) {
        break missingId;
      }

      id = R.id.rl_program_empty;
      RelativeLayout rlProgramEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlProgramEmpty == null) {
        break missingId;
      }

      // Every field is non-null here, because any null lookup has already left the block. The root
      // must be a ConstraintLayout or the cast throws.
      return new FragmentSourcePlayerCastProgramBinding((ConstraintLayout) rootView, dateList,
          lineView, mainLayout, programlist, rlProgramEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
