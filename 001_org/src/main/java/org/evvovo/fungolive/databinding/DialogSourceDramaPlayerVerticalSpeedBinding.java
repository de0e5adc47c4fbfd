/*
 * Binds the dialog_source_drama_player_vertical_speed layout: a LinearLayoutCompat root containing
 * a RecyclerView. Both inflate overloads end in bind. bind exposes the root both as rootView and
 * as llParent, then looks up rvContent. It throws a NullPointerException naming that ID if
 * rvContent is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogSourceDramaPlayerVerticalSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This holds the root view itself, obtained by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final RecyclerView rvContent;

  private DialogSourceDramaPlayerVerticalSpeedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llParent, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSourceDramaPlayerVerticalSpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSourceDramaPlayerVerticalSpeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching depends on addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_source_drama_player_vertical_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSourceDramaPlayerVerticalSpeedBinding bind(@NonNull View rootView) {
    // This cast happens before the lookup, so a root of the wrong type throws ClassCastException
    // before rvContent is searched.
    LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new DialogSourceDramaPlayerVerticalSpeedBinding((LinearLayoutCompat) rootView,
          llParent, rvContent);
    }
    // With a single lookup, id can only be R.id.rvContent at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
