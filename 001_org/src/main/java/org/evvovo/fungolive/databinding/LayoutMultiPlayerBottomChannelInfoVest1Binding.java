/*
 * Holds direct references to the views of the layout_multi_player_bottom_channel_info_vest1
 * layout, so callers can reach each named child without doing their own lookups. An instance comes
 * from one of two paths. The inflate methods build the view tree and then pass it to bind, or a
 * caller passes an existing tree straight to bind. bind looks up all sixteen child IDs in a fixed
 * order and calls the constructor only after every lookup has succeeded, so no field of a returned
 * binding is ever null. Beyond these view references the object keeps no state, and the root is
 * reached only through getRoot.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutMultiPlayerBottomChannelInfoVest1Binding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuthorRecMoreView authorRecMore;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clAuthor;

  @NonNull
  public final NiceImageView ivAuthorHead;

  @NonNull
  public final ImageView ivAuthorMore;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final View line;

  @NonNull
  public final TextView report;

  @NonNull
  public final ShapeView spvFocus;

  @NonNull
  public final ShapeView spvProgram;

  @NonNull
  public final ShapeView spvShare;

  @NonNull
  public final ShapeView spvShareCircle;

  @NonNull
  public final TextView tvAuthorMessage;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private, so bind is the only way to create an instance, and every argument
   * has already passed a null check there.
   */
  private LayoutMultiPlayerBottomChannelInfoVest1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AuthorRecMoreView authorRecMore, @NonNull ConstraintLayout clAction,
      @NonNull ConstraintLayout clAuthor, @NonNull NiceImageView ivAuthorHead,
      @NonNull ImageView ivAuthorMore, @NonNull ImageView ivFavorite, @NonNull View line,
      @NonNull TextView report, @NonNull ShapeView spvFocus, @NonNull ShapeView spvProgram,
      @NonNull ShapeView spvShare, @NonNull ShapeView spvShareCircle,
      @NonNull TextView tvAuthorMessage, @NonNull TextView tvAuthorName, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authorRecMore = authorRecMore;
    this.clAction = clAction;
    this.clAuthor = clAuthor;
    this.ivAuthorHead = ivAuthorHead;
    this.ivAuthorMore = ivAuthorMore;
    this.ivFavorite = ivFavorite;
    this.line = line;
    this.report = report;
    this.spvFocus = spvFocus;
    this.spvProgram = spvProgram;
    this.spvShare = spvShare;
    this.spvShareCircle = spvShareCircle;
    this.tvAuthorMessage = tvAuthorMessage;
    this.tvAuthorName = tvAuthorName;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * This narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and no attach. The root's layout_ attributes therefore get no parent
   * to apply to, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutMultiPlayerBottomChannelInfoVest1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelInfoVest1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater uses the parent only to build
    // the root's layout parameters, and it returns the new root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_multi_player_bottom_channel_info_vest1, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so a failed bind still leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View can be passed here, but a root that is not a ViewGroup has no children to search. In
   * that case the first lookup fails and the method throws.
   */
  @NonNull
  public static LayoutMultiPlayerBottomChannelInfoVest1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the ID that failed. For example, if author_rec_more is found but cl_action is not, the
    // block exits with id equal to R.id.cl_action, and the remaining fourteen lookups never run.
    missingId: {
      id = R.id.author_rec_more;
      AuthorRecMoreView authorRecMore = ViewBindings.findChildViewById(rootView, id);
      if (authorRecMore == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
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

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.spv_focus;
      ShapeView spvFocus = ViewBindings.findChildViewById(rootView, id);
      if (spvFocus == null) {
        break missingId;
      }

      id = R.id.spv_program;
      ShapeView spvProgram = ViewBindings.findChildViewById(rootView, id);
      if (spvProgram == null) {
        break missingId;
      }

      id = R.id.spv_share;
      ShapeView spvShare = ViewBindings.findChildViewById(rootView, id);
      if (spvShare == null) {
        break missingId;
      }

      id = R.id.spv_share_circle;
      ShapeView spvShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (spvShareCircle == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if every ID is found under a root that is not a
      // ConstraintLayout.
      return new LayoutMultiPlayerBottomChannelInfoVest1Binding((ConstraintLayout) rootView,
          authorRecMore, clAction, clAuthor, ivAuthorHead, ivAuthorMore, ivFavorite, line, report,
          spvFocus, spvProgram, spvShare, spvShareCircle, tvAuthorMessage, tvAuthorName, tvName,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // with something like id/cl_action instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
