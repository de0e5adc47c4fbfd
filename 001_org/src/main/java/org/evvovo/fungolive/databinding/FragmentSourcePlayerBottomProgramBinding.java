/*
 * Binds the views of the fragment_source_player_bottom_program layout into one holder whose final
 * fields give typed access to six descendants of a ConstraintLayout root. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required id in a fixed order
 * and then either constructs the holder or throws, naming the first id it could not find. Callers
 * keep the returned object and read its fields instead of searching the tree themselves.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.RecyclerViewAtViewPager2;

public final class FragmentSourcePlayerBottomProgramBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 dateList;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerViewAtViewPager2 programlist;

  @NonNull
  public final RelativeLayout rlProgramEmpty;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final RelativeLayout viewMessage;

  private FragmentSourcePlayerBottomProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 dateList, @NonNull View lineView,
      @NonNull RecyclerViewAtViewPager2 programlist, @NonNull RelativeLayout rlProgramEmpty,
      @NonNull TextView textViewMessage, @NonNull RelativeLayout viewMessage) {
    this.rootView = rootView;
    this.dateList = dateList;
    this.lineView = lineView;
    this.programlist = programlist;
    this.rlProgramEmpty = rlProgramEmpty;
    this.textViewMessage = textViewMessage;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourcePlayerBottomProgramBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so the root gets layout params
   * for that parent but the inflater never attaches it. When attachToParent is true, addView
   * attaches it instead, so parent must then be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSourcePlayerBottomProgramBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source_player_bottom_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourcePlayerBottomProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break out of this labelled block leaves id
    // naming the first missing view in this order. Views after it are never looked up.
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

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      RelativeLayout viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new FragmentSourcePlayerBottomProgramBinding((ConstraintLayout) rootView, dateList,
          lineView, programlist, rlProgramEmpty, textViewMessage, viewMessage);
    }
    // getResourceName returns the full package:type/entry form, so a missing line view yields a
    // message ending in id/lineView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
