/*
 * Binds a recommendation header layout: a LinearLayout root with eight required children,
 * including views of the AuthorRecMoreView, NiceImageView and ShapeView classes from other
 * packages. inflate creates the view tree and passes it to bind. bind looks up each child in the
 * order the fields are declared, and a single missing one aborts the whole binding with a
 * NullPointerException naming that id. Each field is fetched from the root directly, not from the
 * layouts that may contain it, so how the views are nested does not affect the lookups. The fields
 * are final and are filled only by the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.NiceImageView;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.AuthorRecMoreView;

public final class ShortVideoRecommendTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthorRecMoreView authorRecMore;

  /**
   * This container and the views it may hold are each found from the root independently, so no
   * field depends on another field being present.
   */
  @NonNull
  public final ConstraintLayout clAuthor;

  @NonNull
  public final NiceImageView ivAuthorHead;

  @NonNull
  public final ImageView ivAuthorMore;

  @NonNull
  public final ShapeView spvFocus;

  @NonNull
  public final TextView tvAuthorMessage;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvTitle;

  private ShortVideoRecommendTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull AuthorRecMoreView authorRecMore, @NonNull ConstraintLayout clAuthor,
      @NonNull NiceImageView ivAuthorHead, @NonNull ImageView ivAuthorMore,
      @NonNull ShapeView spvFocus, @NonNull TextView tvAuthorMessage,
      @NonNull TextView tvAuthorName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authorRecMore = authorRecMore;
    this.clAuthor = clAuthor;
    this.ivAuthorHead = ivAuthorHead;
    this.ivAuthorMore = ivAuthorMore;
    this.spvFocus = spvFocus;
    this.tvAuthorMessage = tvAuthorMessage;
    this.tvAuthorName = tvAuthorName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortVideoRecommendTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoRecommendTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView so that the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.short_video_recommend_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoRecommendTopItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups stop at the first failure. For example, if cl_author and tv_title are both
    // absent, only cl_author is reported and the later ids are not searched.
    missingId: {
      id = R.id.author_rec_more;
      // findChildViewById returns a generic view type, so the assignment casts it. A view with
      // this id that is not an AuthorRecMoreView throws ClassCastException rather than taking the
      // missing-id path.
      AuthorRecMoreView authorRecMore = ViewBindings.findChildViewById(rootView, id);
      if (authorRecMore == null) {
        break missingId;
      }

      id = R.id.cl_author;
      ConstraintLayout clAuthor = ViewBindings.findChildViewById(rootView, id);
      if (clAuthor == null) {
        break missingId;
      }

      id = R.id.iv_author_head;
      NiceImageView ivAuthorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_author_more;
      ImageView ivAuthorMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorMore == null) {
        break missingId;
      }

      id = R.id.spv_focus;
      // The same implicit cast applies to ShapeView and NiceImageView, so the layout must use
      // exactly these classes, or subclasses of them, for the given ids.
      ShapeView spvFocus = ViewBindings.findChildViewById(rootView, id);
      if (spvFocus == null) {
        break missingId;
      }

      id = R.id.tv_author_message;
      TextView tvAuthorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorMessage == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different top view type in the layout fails here even
      // though every child was found.
      return new ShortVideoRecommendTopItemBinding((LinearLayout) rootView, authorRecMore, clAuthor,
          ivAuthorHead, ivAuthorMore, spvFocus, tvAuthorMessage, tvAuthorName, tvTitle);
    }
    // id holds whichever lookup failed last, so the message names exactly one view even when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
