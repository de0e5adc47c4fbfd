/*
 * Binds the fragment_source_setting layout, whose root is a LinearLayoutCompat, into a holder with
 * thirty-six typed view fields. inflate turns the layout into a tree and passes the root to bind.
 * bind looks up every field's id in declaration order, stops at the first absent one and throws
 * with its resource name; only when all are found does it call the private constructor. Eleven scl
 * fields share a suffix with an img field, such as sclFeedBack and imgFeedBack. sclEnjoyCard has
 * no such partner, and neither imgArrow nor imgCleanCacheArrow has an scl partner.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.common.widget.NiceImageView;
import org.evvovo.fungolive.R;

public final class FragmentSourceSettingBinding implements ViewBinding {
  /**
   * Unlike the two player bindings above, the root here is a LinearLayoutCompat, so getRoot
   * returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnExp;

  @NonNull
  public final CardView clLogout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final AppCompatImageView imgAboutUs;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgCancelAccount;

  @NonNull
  public final AppCompatImageView imgCleanCache;

  @NonNull
  public final AppCompatImageView imgCleanCacheArrow;

  @NonNull
  public final AppCompatImageView imgFeedBack;

  @NonNull
  public final AppCompatImageView imgGoodRating;

  @NonNull
  public final AppCompatImageView imgPersonInfoList;

  @NonNull
  public final AppCompatImageView imgPrivacyPolicy;

  @NonNull
  public final AppCompatImageView imgPrivacySettings;

  @NonNull
  public final AppCompatImageView imgSDKList;

  @NonNull
  public final AppCompatImageView imgSystemPermissiont;

  @NonNull
  public final AppCompatImageView imgUserProtocol;

  @NonNull
  public final NiceImageView ivUserHead;

  @NonNull
  public final ConstraintLayout sclAboutUs;

  @NonNull
  public final ConstraintLayout sclCancelAccount;

  @NonNull
  public final ConstraintLayout sclCleanCache;

  /**
   * This is the only scl field declared as ShapeConstraintLayout rather than ConstraintLayout, and
   * the only one with no img field of the same suffix.
   */
  @NonNull
  public final ShapeConstraintLayout sclEnjoyCard;

  @NonNull
  public final ConstraintLayout sclFeedBack;

  @NonNull
  public final ConstraintLayout sclGoodRating;

  @NonNull
  public final ConstraintLayout sclPersonInfoList;

  @NonNull
  public final ConstraintLayout sclPrivacyPolicy;

  @NonNull
  public final ConstraintLayout sclPrivacySettings;

  @NonNull
  public final ConstraintLayout sclSDKList;

  @NonNull
  public final ConstraintLayout sclSystemPermissiont;

  @NonNull
  public final ConstraintLayout sclUserProtocol;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvCacheSize;

  @NonNull
  public final AppCompatTextView tvEnjoyCardDue;

  @NonNull
  public final AppCompatTextView tvEnjoyCardTitle;

  /**
   * Declared as ShapeTextView, while the other card and cache texts are AppCompatTextView and
   * tvUserName is a plain TextView. bind fails with ClassCastException if the layout uses a
   * different class under this id.
   */
  @NonNull
  public final ShapeTextView tvRechargeForEnjoyCard;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind. It just stores the thirty-seven views, which bind
   * has already checked for null.
   */
  private FragmentSourceSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnExp, @NonNull CardView clLogout,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clUser,
      @NonNull AppCompatImageView imgAboutUs, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgCancelAccount, @NonNull AppCompatImageView imgCleanCache,
      @NonNull AppCompatImageView imgCleanCacheArrow, @NonNull AppCompatImageView imgFeedBack,
      @NonNull AppCompatImageView imgGoodRating, @NonNull AppCompatImageView imgPersonInfoList,
      @NonNull AppCompatImageView imgPrivacyPolicy, @NonNull AppCompatImageView imgPrivacySettings,
      @NonNull AppCompatImageView imgSDKList, @NonNull AppCompatImageView imgSystemPermissiont,
      @NonNull AppCompatImageView imgUserProtocol, @NonNull NiceImageView ivUserHead,
      @NonNull ConstraintLayout sclAboutUs, @NonNull ConstraintLayout sclCancelAccount,
      @NonNull ConstraintLayout sclCleanCache, @NonNull ShapeConstraintLayout sclEnjoyCard,
      @NonNull ConstraintLayout sclFeedBack, @NonNull ConstraintLayout sclGoodRating,
      @NonNull ConstraintLayout sclPersonInfoList, @NonNull ConstraintLayout sclPrivacyPolicy,
      @NonNull ConstraintLayout sclPrivacySettings, @NonNull ConstraintLayout sclSDKList,
      @NonNull ConstraintLayout sclSystemPermissiont, @NonNull ConstraintLayout sclUserProtocol,
      @NonNull NestedScrollView scroll, @NonNull AppCompatTextView tvCacheSize,
      @NonNull AppCompatTextView tvEnjoyCardDue, @NonNull AppCompatTextView tvEnjoyCardTitle,
      @NonNull ShapeTextView tvRechargeForEnjoyCard, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnExp = btnExp;
    this.clLogout = clLogout;
    this.clTitle = clTitle;
    this.clUser = clUser;
    this.imgAboutUs = imgAboutUs;
    this.imgArrow = imgArrow;
    this.imgCancelAccount = imgCancelAccount;
    this.imgCleanCache = imgCleanCache;
    this.imgCleanCacheArrow = imgCleanCacheArrow;
    this.imgFeedBack = imgFeedBack;
    this.imgGoodRating = imgGoodRating;
    this.imgPersonInfoList = imgPersonInfoList;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgPrivacySettings = imgPrivacySettings;
    this.imgSDKList = imgSDKList;
    this.imgSystemPermissiont = imgSystemPermissiont;
    this.imgUserProtocol = imgUserProtocol;
    this.ivUserHead = ivUserHead;
    this.sclAboutUs = sclAboutUs;
    this.sclCancelAccount = sclCancelAccount;
    this.sclCleanCache = sclCleanCache;
    this.sclEnjoyCard = sclEnjoyCard;
    this.sclFeedBack = sclFeedBack;
    this.sclGoodRating = sclGoodRating;
    this.sclPersonInfoList = sclPersonInfoList;
    this.sclPrivacyPolicy = sclPrivacyPolicy;
    this.sclPrivacySettings = sclPrivacySettings;
    this.sclSDKList = sclSDKList;
    this.sclSystemPermissiont = sclSystemPermissiont;
    this.sclUserProtocol = sclUserProtocol;
    this.scroll = scroll;
    this.tvCacheSize = tvCacheSize;
    this.tvEnjoyCardDue = tvEnjoyCardDue;
    this.tvEnjoyCardTitle = tvEnjoyCardTitle;
    this.tvRechargeForEnjoyCard = tvRechargeForEnjoyCard;
    this.tvUserName = tvUserName;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayoutCompat return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSourceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params. With attachToRoot false, the inflater
   * returns the layout's own root rather than the parent, which lets bind receive the
   * LinearLayoutCompat. addView attaches the root afterwards when asked, which needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentSourceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the lookups search only its descendants, and the
   * final cast needs a LinearLayoutCompat.
   */
  @NonNull
  public static FragmentSourceSettingBinding bind(@NonNull View rootView) {
    int id;
    // The thirty-six lookups run in field order, and each writes id before searching so that a
    // break leaves id on the first absent view. For example, if imgArrow and scroll were both
    // missing, the block stops at the sixth lookup and the message names imgArrow.
    missingId: {
      id = R.id.btnExp;
      // findChildViewById is generic, so its result is cast to AppCompatButton at this assignment.
      // A view of another class under this id throws ClassCastException instead of the
      // missing-view exception.
      AppCompatButton btnExp = ViewBindings.findChildViewById(rootView, id);
      if (btnExp == null) {
        break missingId;
      }

      id = R.id.clLogout;
      CardView clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Resource ids mix styles. cl_user, iv_user_head and tv_user_name are snake case and map to
      // the fields clUser, ivUserHead and tvUserName, while ids such as clTitle are used as
      // written.
      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.imgAboutUs;
      AppCompatImageView imgAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutUs == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgCancelAccount;
      AppCompatImageView imgCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelAccount == null) {
        break missingId;
      }

      id = R.id.imgCleanCache;
      AppCompatImageView imgCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (imgCleanCache == null) {
        break missingId;
      }

      id = R.id.imgCleanCacheArrow;
      AppCompatImageView imgCleanCacheArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCleanCacheArrow == null) {
        break missingId;
      }

      id = R.id.imgFeedBack;
      AppCompatImageView imgFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedBack == null) {
        break missingId;
      }

      id = R.id.imgGoodRating;
      AppCompatImageView imgGoodRating = ViewBindings.findChildViewById(rootView, id);
      if (imgGoodRating == null) {
        break missingId;
      }

      id = R.id.imgPersonInfoList;
      AppCompatImageView imgPersonInfoList = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonInfoList == null) {
        break missingId;
      }

      id = R.id.imgPrivacyPolicy;
      AppCompatImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imgPrivacySettings;
      AppCompatImageView imgPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacySettings == null) {
        break missingId;
      }

      id = R.id.imgSDKList;
      AppCompatImageView imgSDKList = ViewBindings.findChildViewById(rootView, id);
      if (imgSDKList == null) {
        break missingId;
      }

      id = R.id.imgSystemPermissiont;
      AppCompatImageView imgSystemPermissiont = ViewBindings.findChildViewById(rootView, id);
      if (imgSystemPermissiont == null) {
        break missingId;
      }

      id = R.id.imgUserProtocol;
      AppCompatImageView imgUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProtocol == null) {
        break missingId;
      }

      // NiceImageView is looked up like the framework views, and only its declared class is
      // checked, through the assignment cast.
      id = R.id.iv_user_head;
      NiceImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.sclAboutUs;
      ConstraintLayout sclAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (sclAboutUs == null) {
        break missingId;
      }

      id = R.id.sclCancelAccount;
      ConstraintLayout sclCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (sclCancelAccount == null) {
        break missingId;
      }

      id = R.id.sclCleanCache;
      ConstraintLayout sclCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (sclCleanCache == null) {
        break missingId;
      }

      id = R.id.sclEnjoyCard;
      ShapeConstraintLayout sclEnjoyCard = ViewBindings.findChildViewById(rootView, id);
      if (sclEnjoyCard == null) {
        break missingId;
      }

      id = R.id.sclFeedBack;
      ConstraintLayout sclFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (sclFeedBack == null) {
        break missingId;
      }

      id = R.id.sclGoodRating;
      ConstraintLayout sclGoodRating = ViewBindings.findChildViewById(rootView, id);
      if (sclGoodRating == null) {
        break missingId;
      }

      id = R.id.sclPersonInfoList;
      ConstraintLayout sclPersonInfoList = ViewBindings.findChildViewById(rootView, id);
      if (sclPersonInfoList == null) {
        break missingId;
      }

      id = R.id.sclPrivacyPolicy;
      ConstraintLayout sclPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sclPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sclPrivacySettings;
      ConstraintLayout sclPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (sclPrivacySettings == null) {
        break missingId;
      }

      id = R.id.sclSDKList;
      ConstraintLayout sclSDKList = ViewBindings.findChildViewById(rootView, id);
      if (sclSDKList == null) {
        break missingId;
      }

      id = R.id.sclSystemPermissiont;
      ConstraintLayout sclSystemPermissiont = ViewBindings.findChildViewById(rootView, id);
      if (sclSystemPermissiont == null) {
        break missingId;
      }

      id = R.id.sclUserProtocol;
      ConstraintLayout sclUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (sclUserProtocol == null) {
        break missingId;
      }

      // scroll is looked up like every other field, so a missing NestedScrollView aborts the bind
      // even though every view before it was found.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      AppCompatTextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvEnjoyCardDue;
      AppCompatTextView tvEnjoyCardDue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyCardDue == null) {
        break missingId;
      }

      id = R.id.tvEnjoyCardTitle;
      AppCompatTextView tvEnjoyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyCardTitle == null) {
        break missingId;
      }

      id = R.id.tvRechargeForEnjoyCard;
      ShapeTextView tvRechargeForEnjoyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeForEnjoyCard == null) {
        break missingId;
      }

      // This is the last lookup. Only after tv_user_name is found does the block fall through to
      // the constructor call.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches field order. Adding
      // or removing a view means changing the fields, the constructor and this call together.
      // Otherwise it will not compile, or two views of the same type could land in each other's
      // fields.
      return new FragmentSourceSettingBinding((LinearLayoutCompat) rootView, btnExp, clLogout,
          clTitle, clUser, imgAboutUs, imgArrow, imgCancelAccount, imgCleanCache, imgCleanCacheArrow,
          imgFeedBack, imgGoodRating, imgPersonInfoList, imgPrivacyPolicy, imgPrivacySettings,
          imgSDKList, imgSystemPermissiont, imgUserProtocol, ivUserHead, sclAboutUs,
          sclCancelAccount, sclCleanCache, sclEnjoyCard, sclFeedBack, sclGoodRating,
          sclPersonInfoList, sclPrivacyPolicy, sclPrivacySettings, sclSDKList, sclSystemPermissiont,
          sclUserProtocol, scroll, tvCacheSize, tvEnjoyCardDue, tvEnjoyCardTitle,
          tvRechargeForEnjoyCard, tvUserName);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in
    // id/imgArrow, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix and the resource name. The exception propagates out of
    // bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
