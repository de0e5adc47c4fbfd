/*
 * Binds the account unregister screen layout, which holds sixteen views. They are four
 * LinearLayout sections, phone number and auth code inputs, a reason RecyclerView, several text
 * views, four ShapeView controls and a check image. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks each child up by id in a fixed order and throws,
 * naming the first missing one. All sixteen are required, so the one layout must contain every
 * section.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class ActivityUnRegisteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authcode;

  @NonNull
  public final TextView authcodebtn;

  /**
   * The four section layouts are declared and looked up in alphabetical order (first, fourth,
   * second, third), not in numeric order.
   */
  @NonNull
  public final LinearLayout llFirstUnregist;

  @NonNull
  public final LinearLayout llFourthUnregist;

  @NonNull
  public final LinearLayout llSecondUnregist;

  @NonNull
  public final LinearLayout llThirdUnregist;

  @NonNull
  public final EditText phonenumber;

  @NonNull
  public final RecyclerView rvUrReason;

  @NonNull
  public final TextView tvH5Link;

  @NonNull
  public final TextView tvH5Tip;

  @NonNull
  public final TextView tvPhoneNum1;

  /**
   * The four ShapeView fields follow the same alphabetical ordering, with the unsuffixed
   * tvUnregiste first.
   */
  @NonNull
  public final ShapeView tvUnregiste;

  @NonNull
  public final ShapeView tvUnregisteFourth;

  @NonNull
  public final ShapeView tvUnregisteSecond;

  @NonNull
  public final ShapeView tvUnregisteThird;

  @NonNull
  public final ImageView urChecked;

  /**
   * Argument order must match the lookups in bind, since many parameters share a type and a swap
   * would compile but bind the wrong view.
   */
  private ActivityUnRegisteBinding(@NonNull LinearLayout rootView, @NonNull EditText authcode,
      @NonNull TextView authcodebtn, @NonNull LinearLayout llFirstUnregist,
      @NonNull LinearLayout llFourthUnregist, @NonNull LinearLayout llSecondUnregist,
      @NonNull LinearLayout llThirdUnregist, @NonNull EditText phonenumber,
      @NonNull RecyclerView rvUrReason, @NonNull TextView tvH5Link, @NonNull TextView tvH5Tip,
      @NonNull TextView tvPhoneNum1, @NonNull ShapeView tvUnregiste,
      @NonNull ShapeView tvUnregisteFourth, @NonNull ShapeView tvUnregisteSecond,
      @NonNull ShapeView tvUnregisteThird, @NonNull ImageView urChecked) {
    this.rootView = rootView;
    this.authcode = authcode;
    this.authcodebtn = authcodebtn;
    this.llFirstUnregist = llFirstUnregist;
    this.llFourthUnregist = llFourthUnregist;
    this.llSecondUnregist = llSecondUnregist;
    this.llThirdUnregist = llThirdUnregist;
    this.phonenumber = phonenumber;
    this.rvUrReason = rvUrReason;
    this.tvH5Link = tvH5Link;
    this.tvH5Tip = tvH5Tip;
    this.tvPhoneNum1 = tvPhoneNum1;
    this.tvUnregiste = tvUnregiste;
    this.tvUnregisteFourth = tvUnregisteFourth;
    this.tvUnregisteSecond = tvUnregisteSecond;
    this.tvUnregisteThird = tvUnregisteThird;
    this.urChecked = urChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnRegisteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps attachment under this method's control: the root is added to parent
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_un_registe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnRegisteBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // Sixteen lookups run top to bottom, and the first null result breaks out with id left on that
    // view. For instance, if only ll_second_unregist were missing, the four lookups before it
    // succeed. The exception then names ll_second_unregist, and the remaining eleven lookups are
    // never tried.
    missingId: {
      id = R.id.authcode;
      EditText authcode = ViewBindings.findChildViewById(rootView, id);
      if (authcode == null) {
        break missingId;
      }

      id = R.id.authcodebtn;
      TextView authcodebtn = ViewBindings.findChildViewById(rootView, id);
      if (authcodebtn == null) {
        break missingId;
      }

      id = R.id.ll_first_unregist;
      LinearLayout llFirstUnregist = ViewBindings.findChildViewById(rootView, id);
      if (llFirstUnregist == null) {
        break missingId;
      }

      id = R.id.ll_fourth_unregist;
      LinearLayout llFourthUnregist = ViewBindings.findChildViewById(rootView, id);
      if (llFourthUnregist == null) {
        break missingId;
      }

      id = R.id.ll_second_unregist;
      LinearLayout llSecondUnregist = ViewBindings.findChildViewById(rootView, id);
      if (llSecondUnregist == null) {
        break missingId;
      }

      id = R.id.ll_third_unregist;
      LinearLayout llThirdUnregist = ViewBindings.findChildViewById(rootView, id);
      if (llThirdUnregist == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      EditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.rv_ur_reason;
      // The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView rvUrReason = ViewBindings.findChildViewById(rootView, id);
      if (rvUrReason == null) {
        break missingId;
      }

      id = R.id.tv_h5_link;
      TextView tvH5Link = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Link == null) {
        break missingId;
      }

      id = R.id.tv_h5_tip;
      TextView tvH5Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Tip == null) {
        break missingId;
      }

      id = R.id.tv_phone_num1;
      TextView tvPhoneNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum1 == null) {
        break missingId;
      }

      id = R.id.tv_unregiste;
      ShapeView tvUnregiste = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregiste == null) {
        break missingId;
      }

      id = R.id.tv_unregiste_fourth;
      ShapeView tvUnregisteFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregisteFourth == null) {
        break missingId;
      }

      id = R.id.tv_unregiste_second;
      ShapeView tvUnregisteSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregisteSecond == null) {
        break missingId;
      }

      id = R.id.tv_unregiste_third;
      ShapeView tvUnregisteThird = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregisteThird == null) {
        break missingId;
      }

      id = R.id.ur_checked;
      ImageView urChecked = ViewBindings.findChildViewById(rootView, id);
      if (urChecked == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityUnRegisteBinding((LinearLayout) rootView, authcode, authcodebtn,
          llFirstUnregist, llFourthUnregist, llSecondUnregist, llThirdUnregist, phonenumber,
          rvUrReason, tvH5Link, tvH5Tip, tvPhoneNum1, tvUnregiste, tvUnregisteFourth,
          tvUnregisteSecond, tvUnregisteThird, urChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
