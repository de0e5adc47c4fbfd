/*
 * Wraps the task_list_title layout in typed references to its children. The two inflate methods
 * build the views and pass the root to bind. bind looks up each required child by id and throws as
 * soon as one is missing. Only when every child is found does it call the private constructor. The
 * references cannot change after that, so a caller can keep the binding for as long as it keeps
 * the views.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class TaskListTitleBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. getRoot narrows the return type to
   * RelativeLayout, which matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout groupLl;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final RelativeLayout rlDevider;

  @NonNull
  public final View shadow;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * binding is null.
   */
  private TaskListTitleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout groupLl,
      @NonNull TextView groupTitle, @NonNull RelativeLayout rlDevider, @NonNull View shadow) {
    this.rootView = rootView;
    this.groupLl = groupLl;
    this.groupTitle = groupTitle;
    this.rlDevider = rlDevider;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are dropped by the inflater, so a
    // caller must supply params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without attaching the view. The attach then happens below, only on request, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.task_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.group_ll;
      // Say group_ll is found but group_title is absent. The break then leaves id equal to
      // R.id.group_title, and the message names that entry. When several children are missing,
      // only the first in this order is reported.
      LinearLayout groupLl = ViewBindings.findChildViewById(rootView, id);
      if (groupLl == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.rl_devider;
      RelativeLayout rlDevider = ViewBindings.findChildViewById(rootView, id);
      if (rlDevider == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new TaskListTitleBinding((RelativeLayout) rootView, groupLl, groupTitle, rlDevider,
          shadow);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the error shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
