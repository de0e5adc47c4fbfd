/*
 * Binds the fragment_player_bottom_event layout, a ConstraintLayout root with twenty-nine required
 * descendant views, into one object that has a final public field for each view. inflate creates
 * the tree and hands it to bind. bind looks up each id below the root in field order and stops at
 * the first one that is absent. Otherwise it passes every view plus the cast root to the private
 * constructor. The binding only keeps references; it adds no listeners and changes no view state,
 * so callers configure the views through the fields once bind returns.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;

import org.evvovo.fungolive.R;
import org.evvovo.v5.view.heartfloatlayout.HeartFloatLayout;
import org.evvovo.v5.view.rewardlayout.RewardLayout;

public final class FragmentPlayerBottomEventBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root, so none of the three ConstraintLayout fields is ever rootView itself,
   * even though they share its class.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clLogined;

  @NonNull
  public final ConstraintLayout clVsTeams;

  @NonNull
  public final CardView cvTeamLeft;

  @NonNull
  public final CardView cvTeamRight;

  /**
   * A Guideline draws nothing; it only serves as an anchor for constraints inside its
   * ConstraintLayout, and its position can be changed at run time through this field.
   */
  @NonNull
  public final Guideline glTeam;

  /**
   * HeartFloatLayout and RewardLayout come from the org.evvovo.v5 view packages, and bind requires
   * only that the views with these ids are instances of those classes.
   */
  @NonNull
  public final HeartFloatLayout heartLayout;

  @NonNull
  public final AppCompatImageView imgAssist;

  @NonNull
  public final AppCompatImageView imgChoseTeam;

  @NonNull
  public final AppCompatImageView imgFastDanmu;

  @NonNull
  public final AppCompatImageView imgTeamLeft;

  @NonNull
  public final AppCompatImageView imgTeamRight;

  @NonNull
  public final LinearLayoutCompat llGift;

  @NonNull
  public final RewardLayout rlGift;

  /**
   * bind only finds the two RecyclerView fields; a RecyclerView shows no items until the caller
   * gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvDanmu;

  @NonNull
  public final RecyclerView rvFastDamu;

  /**
   * The four ShapeView fields use com.hjq.shape.view.ShapeView, so a view of a different ShapeView
   * class at these ids fails the cast inside bind.
   */
  @NonNull
  public final ShapeView svTeamLeft;

  @NonNull
  public final ShapeView svTeamRight;

  @NonNull
  public final ShapeView svbgTeamLeft;

  @NonNull
  public final ShapeView svbgTeamRight;

  /**
   * bind sets no text on any of the nine AppCompatTextView fields, so each keeps what the layout
   * defines until the caller changes it.
   */
  @NonNull
  public final AppCompatTextView tvDanmuInput;

  @NonNull
  public final AppCompatTextView tvNotLogin;

  @NonNull
  public final AppCompatTextView tvTeamLeftAddNum;

  @NonNull
  public final AppCompatTextView tvTeamLeftName;

  @NonNull
  public final AppCompatTextView tvTeamLeftTotalNum;

  @NonNull
  public final AppCompatTextView tvTeamRightAddNum;

  @NonNull
  public final AppCompatTextView tvTeamRightName;

  @NonNull
  public final AppCompatTextView tvTeamRightTotalNum;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View viewDanmuInput;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null; the constructor just stores the references.
   */
  private FragmentPlayerBottomEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clLogined,
      @NonNull ConstraintLayout clVsTeams, @NonNull CardView cvTeamLeft,
      @NonNull CardView cvTeamRight, @NonNull Guideline glTeam,
      @NonNull HeartFloatLayout heartLayout, @NonNull AppCompatImageView imgAssist,
      @NonNull AppCompatImageView imgChoseTeam, @NonNull AppCompatImageView imgFastDanmu,
      @NonNull AppCompatImageView imgTeamLeft, @NonNull AppCompatImageView imgTeamRight,
      @NonNull LinearLayoutCompat llGift, @NonNull RewardLayout rlGift,
      @NonNull RecyclerView rvDanmu, @NonNull RecyclerView rvFastDamu,
      @NonNull ShapeView svTeamLeft, @NonNull ShapeView svTeamRight, @NonNull ShapeView svbgTeamLeft,
      @NonNull ShapeView svbgTeamRight, @NonNull AppCompatTextView tvDanmuInput,
      @NonNull AppCompatTextView tvNotLogin, @NonNull AppCompatTextView tvTeamLeftAddNum,
      @NonNull AppCompatTextView tvTeamLeftName, @NonNull AppCompatTextView tvTeamLeftTotalNum,
      @NonNull AppCompatTextView tvTeamRightAddNum, @NonNull AppCompatTextView tvTeamRightName,
      @NonNull AppCompatTextView tvTeamRightTotalNum, @NonNull View viewDanmuInput) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clLogined = clLogined;
    this.clVsTeams = clVsTeams;
    this.cvTeamLeft = cvTeamLeft;
    this.cvTeamRight = cvTeamRight;
    this.glTeam = glTeam;
    this.heartLayout = heartLayout;
    this.imgAssist = imgAssist;
    this.imgChoseTeam = imgChoseTeam;
    this.imgFastDanmu = imgFastDanmu;
    this.imgTeamLeft = imgTeamLeft;
    this.imgTeamRight = imgTeamRight;
    this.llGift = llGift;
    this.rlGift = rlGift;
    this.rvDanmu = rvDanmu;
    this.rvFastDamu = rvFastDamu;
    this.svTeamLeft = svTeamLeft;
    this.svTeamRight = svTeamRight;
    this.svbgTeamLeft = svbgTeamLeft;
    this.svbgTeamRight = svbgTeamRight;
    this.tvDanmuInput = tvDanmuInput;
    this.tvNotLogin = tvNotLogin;
    this.tvTeamLeftAddNum = tvTeamLeftAddNum;
    this.tvTeamLeftName = tvTeamLeftName;
    this.tvTeamLeftTotalNum = tvTeamLeftTotalNum;
    this.tvTeamRightAddNum = tvTeamRightAddNum;
    this.tvTeamRightName = tvTeamRightName;
    this.tvTeamRightTotalNum = tvTeamRightTotalNum;
    this.viewDanmuInput = viewDanmuInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBottomEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // own layout_ attributes are not applied until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBottomEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate without attaching, add by hand only on request,
    // which needs a non-null parent, then bind.
    View root = inflater.inflate(R.layout.fragment_player_bottom_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBottomEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.clBottom;
      // Each lookup searches the whole subtree under every child of rootView, so a bound view may
      // sit at any depth, not only directly under the root.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clLogined;
      ConstraintLayout clLogined = ViewBindings.findChildViewById(rootView, id);
      if (clLogined == null) {
        break missingId;
      }

      id = R.id.clVsTeams;
      ConstraintLayout clVsTeams = ViewBindings.findChildViewById(rootView, id);
      if (clVsTeams == null) {
        break missingId;
      }

      id = R.id.cvTeamLeft;
      CardView cvTeamLeft = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamLeft == null) {
        break missingId;
      }

      id = R.id.cvTeamRight;
      CardView cvTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamRight == null) {
        break missingId;
      }

      id = R.id.glTeam;
      Guideline glTeam = ViewBindings.findChildViewById(rootView, id);
      if (glTeam == null) {
        break missingId;
      }

      id = R.id.heartLayout;
      HeartFloatLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.imgAssist;
      AppCompatImageView imgAssist = ViewBindings.findChildViewById(rootView, id);
      if (imgAssist == null) {
        break missingId;
      }

      id = R.id.imgChoseTeam;
      AppCompatImageView imgChoseTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgChoseTeam == null) {
        break missingId;
      }

      id = R.id.imgFastDanmu;
      AppCompatImageView imgFastDanmu = ViewBindings.findChildViewById(rootView, id);
      if (imgFastDanmu == null) {
        break missingId;
      }

      id = R.id.imgTeamLeft;
      AppCompatImageView imgTeamLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLeft == null) {
        break missingId;
      }

      id = R.id.imgTeamRight;
      AppCompatImageView imgTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamRight == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayoutCompat llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.rlGift;
      RewardLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rvDanmu;
      RecyclerView rvDanmu = ViewBindings.findChildViewById(rootView, id);
      if (rvDanmu == null) {
        break missingId;
      }

      id = R.id.rvFastDamu;
      RecyclerView rvFastDamu = ViewBindings.findChildViewById(rootView, id);
      if (rvFastDamu == null) {
        break missingId;
      }

      id = R.id.svTeamLeft;
      ShapeView svTeamLeft = ViewBindings.findChildViewById(rootView, id);
      if (svTeamLeft == null) {
        break missingId;
      }

      id = R.id.svTeamRight;
      ShapeView svTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (svTeamRight == null) {
        break missingId;
      }

      id = R.id.svbgTeamLeft;
      ShapeView svbgTeamLeft = ViewBindings.findChildViewById(rootView, id);
      if (svbgTeamLeft == null) {
        break missingId;
      }

      id = R.id.svbgTeamRight;
      ShapeView svbgTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (svbgTeamRight == null) {
        break missingId;
      }

      id = R.id.tvDanmuInput;
      AppCompatTextView tvDanmuInput = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuInput == null) {
        break missingId;
      }

      id = R.id.tvNotLogin;
      AppCompatTextView tvNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLogin == null) {
        break missingId;
      }

      id = R.id.tvTeamLeftAddNum;
      AppCompatTextView tvTeamLeftAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamLeftAddNum == null) {
        break missingId;
      }

      id = R.id.tvTeamLeftName;
      AppCompatTextView tvTeamLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamLeftName == null) {
        break missingId;
      }

      id = R.id.tvTeamLeftTotalNum;
      AppCompatTextView tvTeamLeftTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamLeftTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTeamRightAddNum;
      AppCompatTextView tvTeamRightAddNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRightAddNum == null) {
        break missingId;
      }

      id = R.id.tvTeamRightName;
      AppCompatTextView tvTeamRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRightName == null) {
        break missingId;
      }

      id = R.id.tvTeamRightTotalNum;
      AppCompatTextView tvTeamRightTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRightTotalNum == null) {
        break missingId;
      }

      id = R.id.viewDanmuInput;
      // Last check; reaching the return below means all twenty-nine views were found and cast to
      // their declared types.
      View viewDanmuInput = ViewBindings.findChildViewById(rootView, id);
      if (viewDanmuInput == null) {
        break missingId;
      }

      // The root cast is the only check on the root's class, so a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentPlayerBottomEventBinding((ConstraintLayout) rootView, clBottom, clLogined,
          clVsTeams, cvTeamLeft, cvTeamRight, glTeam, heartLayout, imgAssist, imgChoseTeam,
          imgFastDanmu, imgTeamLeft, imgTeamRight, llGift, rlGift, rvDanmu, rvFastDamu, svTeamLeft,
          svTeamRight, svbgTeamLeft, svbgTeamRight, tvDanmuInput, tvNotLogin, tvTeamLeftAddNum,
          tvTeamLeftName, tvTeamLeftTotalNum, tvTeamRightAddNum, tvTeamRightName, tvTeamRightTotalNum,
          viewDanmuInput);
    }
    // Example: if clBottom and clLogined are found but clVsTeams is absent, the break leaves id at
    // R.id.clVsTeams, the message ends with that resource's name, and the views after it in the
    // order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
