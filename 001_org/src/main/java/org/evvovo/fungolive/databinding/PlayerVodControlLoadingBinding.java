/*
 * Wraps the player_vod_control_loading layout, exposing its RelativeLayout root and six children:
 * two TextViews, a LinearLayout, a LinearLayoutCompat, a ProgressBar and an AppCompatTextView. The
 * inflate overloads build the tree and hand its root to bind, which looks up every child by id in
 * a fixed order. It returns a holder only when all six are present and otherwise throws, naming
 * the first id that came back empty.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerVodControlLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bufferNormalTips;

  @NonNull
  public final LinearLayout bufferingIndicator;

  @NonNull
  public final LinearLayoutCompat llBackToLiveTips;

  @NonNull
  public final ProgressBar playerPrepairing;

  @NonNull
  public final AppCompatTextView tvBackToLive;

  @NonNull
  public final TextView tvError;

  private PlayerVodControlLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bufferNormalTips, @NonNull LinearLayout bufferingIndicator,
      @NonNull LinearLayoutCompat llBackToLiveTips, @NonNull ProgressBar playerPrepairing,
      @NonNull AppCompatTextView tvBackToLive, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.bufferNormalTips = bufferNormalTips;
    this.bufferingIndicator = bufferingIndicator;
    this.llBackToLiveTips = llBackToLiveTips;
    this.playerPrepairing = playerPrepairing;
    this.tvBackToLive = tvBackToLive;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVodControlLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVodControlLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The addView below attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_vod_control_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVodControlLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go buffer_normal_tips, buffering_indicator, llBackToLiveTips, player_prepairing,
    // tvBackToLive, tv_error, and id is rewritten before each. A break therefore reports the
    // earliest missing child: with only tv_error absent, five lookups succeed and the exception
    // names tv_error.
    missingId: {
      id = R.id.buffer_normal_tips;
      TextView bufferNormalTips = ViewBindings.findChildViewById(rootView, id);
      if (bufferNormalTips == null) {
        break missingId;
      }

      id = R.id.buffering_indicator;
      // findChildViewById is generic, so the declared type sets the expected class. A view with
      // this id of an unrelated type fails with ClassCastException at this assignment rather than
      // returning null.
      LinearLayout bufferingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bufferingIndicator == null) {
        break missingId;
      }

      id = R.id.llBackToLiveTips;
      LinearLayoutCompat llBackToLiveTips = ViewBindings.findChildViewById(rootView, id);
      if (llBackToLiveTips == null) {
        break missingId;
      }

      id = R.id.player_prepairing;
      ProgressBar playerPrepairing = ViewBindings.findChildViewById(rootView, id);
      if (playerPrepairing == null) {
        break missingId;
      }

      id = R.id.tvBackToLive;
      AppCompatTextView tvBackToLive = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLive == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PlayerVodControlLoadingBinding((RelativeLayout) rootView, bufferNormalTips,
          bufferingIndicator, llBackToLiveTips, playerPrepairing, tvBackToLive, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
