/*
 * Binds the activity_certification layout. Its RelativeLayout root holds two ImageViews, three
 * RelativeLayout rows, three TextViews and an included title bar, which is wrapped in its own
 * NewTitlebarBinding. Both inflate overloads end in bind, which looks up each child in a fixed
 * order. It either builds the binding or throws, naming the first missing ID. The nested title
 * binding is built from the included view, so this binding and the title binding share that view
 * tree.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCertIdcardPhoto;

  @NonNull
  public final ImageView ivCertPhoto;

  @NonNull
  public final RelativeLayout rlCertIdcard;

  @NonNull
  public final RelativeLayout rlCertIdcardPhoto;

  @NonNull
  public final RelativeLayout rlCertName;

  /**
   * Wraps the included title-bar view instead of exposing it as a plain View, so the title bar's
   * own children are reached through this field.
   */
  @NonNull
  public final NewTitlebarBinding title;

  @NonNull
  public final TextView tvCertContent;

  @NonNull
  public final TextView tvCertIdcard;

  @NonNull
  public final TextView tvCertName;

  private ActivityCertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCertIdcardPhoto, @NonNull ImageView ivCertPhoto,
      @NonNull RelativeLayout rlCertIdcard, @NonNull RelativeLayout rlCertIdcardPhoto,
      @NonNull RelativeLayout rlCertName, @NonNull NewTitlebarBinding title,
      @NonNull TextView tvCertContent, @NonNull TextView tvCertIdcard, @NonNull TextView tvCertName) {
    this.rootView = rootView;
    this.ivCertIdcardPhoto = ivCertIdcardPhoto;
    this.ivCertPhoto = ivCertPhoto;
    this.rlCertIdcard = rlCertIdcard;
    this.rlCertIdcardPhoto = rlCertIdcardPhoto;
    this.rlCertName = rlCertName;
    this.title = title;
    this.tvCertContent = tvCertContent;
    this.tvCertIdcard = tvCertIdcard;
    this.tvCertName = tvCertName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent makes it create layout params for the root from that parent.
    // Passing false keeps it from attaching, which leaves attaching to the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its ID and breaks out of this labeled block to the
    // error path below. Later lookups are skipped, so only the first missing view is reported, in
    // field order starting with iv_cert_idcard_photo.
    missingId: {
      ImageView ivCertIdcardPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_cert_idcard_photo);
      if (ivCertIdcardPhoto == null) {
        id = R.id.iv_cert_idcard_photo;
        break missingId;
      }
      ImageView ivCertPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_cert_photo);
      if (ivCertPhoto == null) {
        id = R.id.iv_cert_photo;
        break missingId;
      }
      RelativeLayout rlCertIdcard = ViewBindings.findChildViewById(rootView, R.id.rl_cert_idcard);
      if (rlCertIdcard == null) {
        id = R.id.rl_cert_idcard;
        break missingId;
      }
      RelativeLayout rlCertIdcardPhoto = ViewBindings.findChildViewById(rootView, R.id.rl_cert_idcard_photo);
      if (rlCertIdcardPhoto == null) {
        id = R.id.rl_cert_idcard_photo;
        break missingId;
      }
      RelativeLayout rlCertName = ViewBindings.findChildViewById(rootView, R.id.rl_cert_name);
      if (rlCertName == null) {
        id = R.id.rl_cert_name;
        break missingId;
      }
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // NewTitlebarBinding.bind runs before tv_cert_content and the other TextViews are looked up.
      // Anything it throws therefore surfaces ahead of a missing TextView.
      NewTitlebarBinding binding_title = NewTitlebarBinding.bind(title);
      TextView tvCertContent = ViewBindings.findChildViewById(rootView, R.id.tv_cert_content);
      if (tvCertContent == null) {
        id = R.id.tv_cert_content;
        break missingId;
      }
      TextView tvCertIdcard = ViewBindings.findChildViewById(rootView, R.id.tv_cert_idcard);
      if (tvCertIdcard == null) {
        id = R.id.tv_cert_idcard;
        break missingId;
      }
      TextView tvCertName = ViewBindings.findChildViewById(rootView, R.id.tv_cert_name);
      if (tvCertName == null) {
        id = R.id.tv_cert_name;
        break missingId;
      }
      // The cast expects the layout's root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityCertificationBinding((RelativeLayout) rootView, ivCertIdcardPhoto,
          ivCertPhoto, rlCertIdcard, rlCertIdcardPhoto, rlCertName, binding_title, tvCertContent,
          tvCertIdcard, tvCertName);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // tv_cert_name yields a message ending in id/tv_cert_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
