/*
 * Gives typed access to the children of the task_list_yunbi_top layout. inflate creates the view
 * tree from the layout, may add its root to a parent, and always ends in bind. bind resolves four
 * children in a fixed order and builds the holder only when all are present. Its root is a
 * LinearLayout, and bind casts the view it is given to that type.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class TaskListYunbiTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field gets its value once, in the constructor. The declared class must agree with
   * the layout, because the generic lookup result is cast when it is assigned in bind, and a
   * mismatch throws ClassCastException there.
   */
  @NonNull
  public final ImageView myYunbi;

  @NonNull
  public final TextView userPoints;

  @NonNull
  public final RelativeLayout userRl;

  @NonNull
  public final TextView yunbiRank;

  /**
   * Private, so the only way to get an instance is through bind, which checks every child first.
   */
  private TaskListYunbiTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView myYunbi,
      @NonNull TextView userPoints, @NonNull RelativeLayout userRl, @NonNull TextView yunbiRank) {
    this.rootView = rootView;
    this.myYunbi = myYunbi;
    this.userPoints = userPoints;
    this.userRl = userRl;
    this.yunbiRank = yunbiRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListYunbiTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListYunbiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params. The view
    // is added by hand when attachToParent is true, which means parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.task_list_yunbi_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListYunbiTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.my_yunbi;
      // Lookups run as my_yunbi, user_points, user_rl, yunbi_rank. For example, if only user_rl is
      // missing, the break leaves id at R.id.user_rl and the exception names that id.
      ImageView myYunbi = ViewBindings.findChildViewById(rootView, id);
      if (myYunbi == null) {
        break missingId;
      }

      id = R.id.user_points;
      TextView userPoints = ViewBindings.findChildViewById(rootView, id);
      if (userPoints == null) {
        break missingId;
      }

      id = R.id.user_rl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.yunbi_rank;
      TextView yunbiRank = ViewBindings.findChildViewById(rootView, id);
      if (yunbiRank == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new TaskListYunbiTopBinding((LinearLayout) rootView, myYunbi, userPoints, userRl,
          yunbiRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
