/*
 * Binds the layout item_sport_match_hot, whose RelativeLayout root holds two image views, two
 * linear layouts and eight text views. Either inflate call creates the tree and passes the root to
 * bind. bind casts the root, then finds the twelve children by ID one after another and stops at
 * the first one missing. The finished instance holds all thirteen references unchanged; itemLl and
 * the private root are the same object, so callers can use itemLl or getRoot to attach or style
 * the whole item while filling the text and image fields individually.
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

public final class ItemSportMatchHotBinding implements ViewBinding {
  /**
   * Same object as itemLl; private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned the root itself in bind rather than a looked-up child, so it is never reported
   * missing.
   */
  @NonNull
  public final RelativeLayout itemLl;

  @NonNull
  public final ImageView ivAyawLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final LinearLayout llSportStatus;

  @NonNull
  public final LinearLayout llSportType;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemSportMatchHotBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLl,
      @NonNull ImageView ivAyawLogo, @NonNull ImageView ivHomeLogo,
      @NonNull LinearLayout llSportStatus, @NonNull LinearLayout llSportType,
      @NonNull TextView tvAwayName, @NonNull TextView tvAwayScore, @NonNull TextView tvDate,
      @NonNull TextView tvHomeName, @NonNull TextView tvHomeScore, @NonNull TextView tvSportType,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.ivAyawLogo = ivAyawLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.llSportStatus = llSportStatus;
    this.llSportType = llSportType;
    this.tvAwayName = tvAwayName;
    this.tvAwayScore = tvAwayScore;
    this.tvDate = tvDate;
    this.tvHomeName = tvHomeName;
    this.tvHomeScore = tvHomeScore;
    this.tvSportType = tvSportType;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaching off; the root is detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemSportMatchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params, never attaching there; a true
   * attachToParent adds the root with addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemSportMatchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sport_match_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow a fixed order, so the error always names the earliest missing view; for
   * example, with tv_date and tv_time both missing, the search passes the six views before
   * tv_date, stops there, and never reaches tv_time, which shows up only once tv_date exists.
   */
  @NonNull
  public static ItemSportMatchHotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException at this cast before any
      // child lookup runs.
      RelativeLayout itemLl = (RelativeLayout) rootView;

      // Lookup IDs here use the layout's underscore names, while the fields carry the matching
      // camel-case names; a renamed XML ID must be changed on this side too.
      id = R.id.iv_ayaw_logo;
      ImageView ivAyawLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAyawLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      // The two LinearLayout children are required like the text views; a missing one stops the
      // search before any text view is checked.
      id = R.id.ll_sport_status;
      LinearLayout llSportStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSportStatus == null) {
        break missingId;
      }

      id = R.id.ll_sport_type;
      LinearLayout llSportType = ViewBindings.findChildViewById(rootView, id);
      if (llSportType == null) {
        break missingId;
      }

      id = R.id.tv_away_name;
      TextView tvAwayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached once all twelve lookups returned non-null views.
      return new ItemSportMatchHotBinding((RelativeLayout) rootView, itemLl, ivAyawLogo, ivHomeLogo,
          llSportStatus, llSportType, tvAwayName, tvAwayScore, tvDate, tvHomeName, tvHomeScore,
          tvSportType, tvStatus, tvTime);
    }
    // The ID still holds the failed lookup, so getResourceName gives a name such as
    // package:id/tv_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
