/*
 * Binds the item_player_bottom_assist_rank layout to typed fields for one header image and three
 * text views. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * four children by ID and either returns a filled binding or throws, naming the first missing
 * view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RoundImageView;

public final class ItemPlayerBottomAssistRankBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgHeader;

  @NonNull
  public final AppCompatTextView tvAssistCount;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemPlayerBottomAssistRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgHeader, @NonNull AppCompatTextView tvAssistCount,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.tvAssistCount = tvAssistCount;
    this.tvRank = tvRank;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomAssistRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomAssistRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by hand below when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_bottom_assist_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomAssistRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing ID is reported
    // even when several views are absent.
    missingId: {
      id = R.id.imgHeader;
      RoundImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tvAssistCount;
      AppCompatTextView tvAssistCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistCount == null) {
        break missingId;
      }

      id = R.id.tvRank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root element of another type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemPlayerBottomAssistRankBinding((ConstraintLayout) rootView, imgHeader,
          tvAssistCount, tvRank, tvUserName);
    }
    // Example: with tvRank absent, the block breaks while id equals R.id.tvRank, and
    // getResourceName turns that into the full name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
