/*
 * Binds a task list item: a RelativeLayout root with twelve required children, including two
 * LinearLayouts, a nested RelativeLayout and a ProcessViewRound from another package. The inflate
 * overloads create the view tree and pass it to bind. bind looks up each child in field order,
 * returns a binding only when all are found, and otherwise throws a NullPointerException naming
 * the first missing id. Unlike some item layouts, the root here is not exposed as a child field;
 * it is reachable only through getRoot. All fields are final and are set once by the private
 * constructor.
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
import org.melvetor.danmaku.view.ProcessViewRound;

public final class TaskListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from taskRl, which is found by id among the root's
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gainInfo;

  @NonNull
  public final TextView progressInfo;

  /**
   * taskFinished and taskRunning are separate containers, both required, so the layout must
   * include both even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout taskFinished;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final ProcessViewRound taskProgress;

  @NonNull
  public final TextView taskResult;

  /**
   * This is a descendant of the root found by id, not the root itself, because findChildViewById
   * searches only below the root.
   */
  @NonNull
  public final RelativeLayout taskRl;

  @NonNull
  public final LinearLayout taskRunning;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvTaskBtn;

  @NonNull
  public final TextView tvTaskResult;

  private TaskListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView gainInfo,
      @NonNull TextView progressInfo, @NonNull LinearLayout taskFinished,
      @NonNull ImageView taskIcon, @NonNull ProcessViewRound taskProgress,
      @NonNull TextView taskResult, @NonNull RelativeLayout taskRl,
      @NonNull LinearLayout taskRunning, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView tvTaskBtn, @NonNull TextView tvTaskResult) {
    this.rootView = rootView;
    this.gainInfo = gainInfo;
    this.progressInfo = progressInfo;
    this.taskFinished = taskFinished;
    this.taskIcon = taskIcon;
    this.taskProgress = taskProgress;
    this.taskResult = taskResult;
    this.taskRl = taskRl;
    this.taskRunning = taskRunning;
    this.title1 = title1;
    this.title2 = title2;
    this.tvTaskBtn = tvTaskBtn;
    this.tvTaskResult = tvTaskResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the item root. When attachToParent is true,
    // addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in field order and stop at the first miss. For example, with both title1 and
    // tv_task_btn absent, only title1 is named and tv_task_btn is never searched.
    missingId: {
      id = R.id.gain_info;
      // The generic lookup is cast on assignment, so a view with this id but of the wrong class
      // throws ClassCastException instead of taking the missing-id path.
      TextView gainInfo = ViewBindings.findChildViewById(rootView, id);
      if (gainInfo == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.task_finished;
      LinearLayout taskFinished = ViewBindings.findChildViewById(rootView, id);
      if (taskFinished == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_progress;
      // The view with the task_progress id must be a ProcessViewRound, or the implicit cast fails
      // here.
      ProcessViewRound taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.task_result;
      TextView taskResult = ViewBindings.findChildViewById(rootView, id);
      if (taskResult == null) {
        break missingId;
      }

      id = R.id.task_rl;
      RelativeLayout taskRl = ViewBindings.findChildViewById(rootView, id);
      if (taskRl == null) {
        break missingId;
      }

      id = R.id.task_running;
      LinearLayout taskRunning = ViewBindings.findChildViewById(rootView, id);
      if (taskRunning == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_task_btn;
      TextView tvTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_task_result;
      TextView tvTaskResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskResult == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new TaskListItemBinding((RelativeLayout) rootView, gainInfo, progressInfo,
          taskFinished, taskIcon, taskProgress, taskResult, taskRl, taskRunning, title1, title2,
          tvTaskBtn, tvTaskResult);
    }
    // The message names only the first missing view, in package:type/entry resource form, even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
