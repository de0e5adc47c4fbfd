/*
 * Holds typed references to the fourteen named children of the item_focus_people_rec_video_list
 * layout under its LinearLayout root: three RelativeLayout containers, the imported
 * CircleImageView for the author, four ImageViews and six TextViews. inflate creates the tree and
 * passes it to bind, which fetches the children in alphabetical id order from com_ll to zan_ll and
 * throws on the first one not found. A binding is therefore constructed only when all fourteen
 * lookups return a view.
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
import org.melvetor.danmaku.view.CircleImageView;

public final class ItemFocusPeopleRecVideoListBinding implements ViewBinding {
  /**
   * Root of the inflated item, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout comLl;

  @NonNull
  public final CircleImageView ivAuthorPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvComCount;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView tvschedule;

  @NonNull
  public final RelativeLayout videoLl;

  @NonNull
  public final RelativeLayout zanLl;

  /**
   * The constructor is private, so instances come from bind alone, after every lookup has returned
   * non-null. It stores the references without checking them.
   */
  private ItemFocusPeopleRecVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout comLl, @NonNull CircleImageView ivAuthorPhoto,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivShare,
      @NonNull ImageView ivZan, @NonNull TextView tvAuthorName, @NonNull TextView tvComCount,
      @NonNull TextView tvFocus, @NonNull TextView tvTitle, @NonNull TextView tvZanCount,
      @NonNull TextView tvschedule, @NonNull RelativeLayout videoLl,
      @NonNull RelativeLayout zanLl) {
    this.rootView = rootView;
    this.comLl = comLl;
    this.ivAuthorPhoto = ivAuthorPhoto;
    this.ivPhoto = ivPhoto;
    this.ivPlayIcon = ivPlayIcon;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.tvAuthorName = tvAuthorName;
    this.tvComCount = tvComCount;
    this.tvFocus = tvFocus;
    this.tvTitle = tvTitle;
    this.tvZanCount = tvZanCount;
    this.tvschedule = tvschedule;
    this.videoLl = videoLl;
    this.zanLl = zanLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusPeopleRecVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusPeopleRecVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params generated by the
    // parent but is still the view returned. Attaching happens by hand below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_focus_people_rec_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusPeopleRecVideoListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported when that view is missing.
    int id;
    // Any break jumps past the return to the throw. Example: with tv_focus missing, the first
    // eight lookups succeed, id is R.id.tv_focus when the break fires, and the five later lookups
    // are skipped. Only tv_focus is reported, even if other views are also absent.
    missingId: {
      id = R.id.com_ll;
      RelativeLayout comLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (comLl == null) {
        break missingId;
      }

      id = R.id.iv_author_photo;
      // A view with this id but of another class makes the cast throw ClassCastException instead
      // of taking the missing-view path. Only a null result counts as missing.
      CircleImageView ivAuthorPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_com_count;
      TextView tvComCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComCount == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.tvschedule;
      TextView tvschedule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvschedule == null) {
        break missingId;
      }

      id = R.id.video_ll;
      RelativeLayout videoLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.zan_ll;
      RelativeLayout zanLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (zanLl == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout. It is the last step and
      // runs only after all children were found.
      return new ItemFocusPeopleRecVideoListBinding((LinearLayout) rootView, comLl, ivAuthorPhoto,
          ivPhoto, ivPlayIcon, ivShare, ivZan, tvAuthorName, tvComCount, tvFocus, tvTitle,
          tvZanCount, tvschedule, videoLl, zanLl);
    }
    // getResourceName converts the numeric id into a package:type/entry string for the message.
    // The exception is a NullPointerException that carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
