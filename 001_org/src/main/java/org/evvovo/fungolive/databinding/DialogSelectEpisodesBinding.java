/*
 * Gives typed access to the dialog_select_episodes layout: a CardView root that holds one
 * RecyclerView. Both inflate overloads build the view tree and pass it to bind. Callers that
 * already have an inflated view can call bind directly. bind either returns a ready instance or
 * throws a NullPointerException that names the absent child.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * 选集
 */
public final class DialogSelectEpisodesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvEpisodes;

  private DialogSelectEpisodesBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvEpisodes) {
    this.rootView = rootView;
    this.rvEpisodes = rvEpisodes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here.
    // The addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.rvEpisodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView.
      return new DialogSelectEpisodesBinding((CardView) rootView, rvEpisodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
