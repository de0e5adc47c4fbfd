/*
 * Binds the dialog_source_drama_player_horizontal_speed layout: a LinearLayoutCompat root
 * containing a RecyclerView. The inflate overloads inflate the layout and pass it to bind. bind
 * exposes the root twice, as rootView and as llParent, and looks up rvContent by ID. It throws a
 * NullPointerException naming rvContent if that child is absent.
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

public final class DialogSourceDramaPlayerHorizontalSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final RecyclerView rvContent;

  private DialogSourceDramaPlayerHorizontalSpeedBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogSourceDramaPlayerHorizontalSpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSourceDramaPlayerHorizontalSpeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_source_drama_player_horizontal_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSourceDramaPlayerHorizontalSpeedBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when rvContent is present.
    LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new DialogSourceDramaPlayerHorizontalSpeedBinding((LinearLayoutCompat) rootView,
          llParent, rvContent);
    }
    // rvContent is the only lookup, so id here is always R.id.rvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
