/*
 * Gives typed access to the fragment_episodes_portrait layout: a ConstraintLayout root holding an
 * episode RecyclerView, a title AppCompatTextView and a line view. bind looks up the three
 * children in order and hands them to the private constructor. Both inflate methods end in bind.
 * The binding holds only final references and configures none of the views.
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

public final class FragmentEpisodesPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so whatever view type the layout uses for this id is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View viewLine;

  private FragmentEpisodesPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEpisodes, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvEpisodes = rvEpisodes;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodesPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, so the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodesPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation. Attaching is done separately so
    // that the value passed to bind is the fragment root.
    View root = inflater.inflate(R.layout.fragment_episodes_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodesPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is rvEpisodes, tvTitle, viewLine, and the first id not found is the one reported.
    // Example: with tvTitle and viewLine both absent, the message names tvTitle.
    missingId: {
      id = R.id.rvEpisodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // A plain View lookup can still return null when the id is absent, so this check is needed
      // even though any type would match.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new FragmentEpisodesPortraitBinding((ConstraintLayout) rootView, rvEpisodes, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
