/*
 * Holds typed references to the nine views of the item_live_room layout: a LinearLayout root and
 * eight children. A caller gets an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or calls bind directly with a root it already inflated. bind
 * looks each child up by id in a fixed order. It then either returns a binding whose fields are
 * all non-null, or throws naming the first id it could not find. The fields are final, so one
 * binding stays tied to one view tree.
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

public final class ItemLiveRoomBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. Because bind casts the inflated root to LinearLayout, a
   * layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the org.melvetor.danmaku.view CircleImageView, so the view under this
   * id must be that class. ViewBindings.findChildViewById casts without checking, so a different
   * class shows up as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView ivLiveAuth;

  @NonNull
  public final CircleImageView ivLiveLogo;

  @NonNull
  public final ImageView ivLivePhoto;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RelativeLayout rlLiveTitle;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveTitle;

  private ItemLiveRoomBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivLiveAuth,
      @NonNull CircleImageView ivLiveLogo, @NonNull ImageView ivLivePhoto, @NonNull View lineTop,
      @NonNull RelativeLayout rlLiveTitle, @NonNull TextView tvLiveCount,
      @NonNull TextView tvLiveName, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.ivLiveAuth = ivLiveAuth;
    this.ivLiveLogo = ivLiveLogo;
    this.ivLivePhoto = ivLivePhoto;
    this.lineTop = lineTop;
    this.rlLiveTitle = rlLiveTitle;
    this.tvLiveCount = tvLiveCount;
    this.tvLiveName = tvLiveName;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so LayoutInflater builds no LayoutParams from the
   * root's XML layout attributes. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the row rather than the parent.
    // Attaching is done by the explicit addView below, and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.item_live_room, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Reaching the return means
    // all eight children were found.
    missingId: {
      id = R.id.iv_live_auth;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when the id is absent.
      CircleImageView ivLiveAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAuth == null) {
        break missingId;
      }

      id = R.id.iv_live_logo;
      CircleImageView ivLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLogo == null) {
        break missingId;
      }

      id = R.id.iv_live_photo;
      ImageView ivLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePhoto == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rl_live_title;
      RelativeLayout rlLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // The constructor runs only after every lookup succeeded, so callers never receive a partly
      // bound object.
      return new ItemLiveRoomBinding((LinearLayout) rootView, ivLiveAuth, ivLiveLogo, ivLivePhoto,
          lineTop, rlLiveTitle, tvLiveCount, tvLiveName, tvLiveTitle);
    }
    // Example: if tv_live_count is missing, the five lookups before it succeed and id still holds
    // R.id.tv_live_count. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
