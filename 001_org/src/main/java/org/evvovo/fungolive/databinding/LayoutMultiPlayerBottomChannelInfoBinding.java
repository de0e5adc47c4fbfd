/*
 * Binds the twenty-three child views of the layout_multi_player_bottom_channel_info layout, under
 * a LinearLayoutCompat root, into typed public fields. inflate inflates the layout, optionally
 * attaches it to parent, and hands the root to bind. bind resolves each child by id in the order
 * the fields are declared and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that id. Only when all are found does it call the private
 * constructor, which stores each view once. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.NiceImageView;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.AuthorRecMoreView;

public final class LayoutMultiPlayerBottomChannelInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so it is the same object
   * passed to bind or produced by inflate.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * First lookup in bind; if it is absent, the error names author_rec_more no matter what else is
   * missing.
   */
  @NonNull
  public final AuthorRecMoreView authorRecMore;

  @NonNull
  public final ConstraintLayout clAuthor;

  @NonNull
  public final ConstraintLayout clEpisodes;

  @NonNull
  public final AppCompatImageView imgChannel;

  @NonNull
  public final NiceImageView ivAuthorHead;

  @NonNull
  public final ImageView ivAuthorMore;

  /**
   * lineAction, lineAuthor, lineBottom and lineEpisodes are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View lineAction;

  @NonNull
  public final View lineAuthor;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineEpisodes;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final LinearLayoutCompat llChannelInfo;

  @NonNull
  public final RecyclerView rvEpisodes;

  /**
   * spvChannel, spvFavorite, spvFocus and spvProgram share the ShapeView type and differ only by
   * the id they were found under.
   */
  @NonNull
  public final ShapeView spvChannel;

  @NonNull
  public final ShapeView spvFavorite;

  @NonNull
  public final ShapeView spvFocus;

  @NonNull
  public final ShapeView spvProgram;

  @NonNull
  public final TextView tvAuthorMessage;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvEpisodesAll;

  @NonNull
  public final AppCompatTextView tvEpisodesTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks.
   */
  private LayoutMultiPlayerBottomChannelInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AuthorRecMoreView authorRecMore, @NonNull ConstraintLayout clAuthor,
      @NonNull ConstraintLayout clEpisodes, @NonNull AppCompatImageView imgChannel,
      @NonNull NiceImageView ivAuthorHead, @NonNull ImageView ivAuthorMore,
      @NonNull View lineAction, @NonNull View lineAuthor, @NonNull View lineBottom,
      @NonNull View lineEpisodes, @NonNull LinearLayoutCompat llAction,
      @NonNull LinearLayoutCompat llChannelInfo, @NonNull RecyclerView rvEpisodes,
      @NonNull ShapeView spvChannel, @NonNull ShapeView spvFavorite, @NonNull ShapeView spvFocus,
      @NonNull ShapeView spvProgram, @NonNull TextView tvAuthorMessage,
      @NonNull TextView tvAuthorName, @NonNull AppCompatTextView tvEpisodesAll,
      @NonNull AppCompatTextView tvEpisodesTitle, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authorRecMore = authorRecMore;
    this.clAuthor = clAuthor;
    this.clEpisodes = clEpisodes;
    this.imgChannel = imgChannel;
    this.ivAuthorHead = ivAuthorHead;
    this.ivAuthorMore = ivAuthorMore;
    this.lineAction = lineAction;
    this.lineAuthor = lineAuthor;
    this.lineBottom = lineBottom;
    this.lineEpisodes = lineEpisodes;
    this.llAction = llAction;
    this.llChannelInfo = llChannelInfo;
    this.rvEpisodes = rvEpisodes;
    this.spvChannel = spvChannel;
    this.spvFavorite = spvFavorite;
    this.spvFocus = spvFocus;
    this.spvProgram = spvProgram;
    this.tvAuthorMessage = tvAuthorMessage;
    this.tvAuthorName = tvAuthorName;
    this.tvEpisodesAll = tvEpisodesAll;
    this.tvEpisodesTitle = tvEpisodesTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still using parent for its layout
    // params; attaching is done by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_player_bottom_channel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPlayerBottomChannelInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed; for
    // example, with everything up to imgChannel present but iv_author_head missing, the error
    // names iv_author_head and later views are never searched.
    missingId: {
      id = R.id.author_rec_more;
      AuthorRecMoreView authorRecMore = ViewBindings.findChildViewById(rootView, id);
      if (authorRecMore == null) {
        break missingId;
      }

      id = R.id.cl_author;
      ConstraintLayout clAuthor = ViewBindings.findChildViewById(rootView, id);
      if (clAuthor == null) {
        break missingId;
      }

      id = R.id.clEpisodes;
      ConstraintLayout clEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodes == null) {
        break missingId;
      }

      id = R.id.imgChannel;
      AppCompatImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      // iv_author_head, spv_focus, tv_author_name and tv_name are also looked up by
      // LayoutMultiFocusEmptyRecommendBinding; id constants are shared across layouts, so only
      // searching under this rootView ties the lookup to this layout.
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

      id = R.id.lineAction;
      View lineAction = ViewBindings.findChildViewById(rootView, id);
      if (lineAction == null) {
        break missingId;
      }

      id = R.id.lineAuthor;
      View lineAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lineAuthor == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineEpisodes;
      View lineEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (lineEpisodes == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llChannelInfo;
      LinearLayoutCompat llChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChannelInfo == null) {
        break missingId;
      }

      id = R.id.rvEpisodes;
      // As with every lookup here, a view with this id but a different class throws
      // ClassCastException at this assignment instead of the missing-view error.
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.spv_channel;
      ShapeView spvChannel = ViewBindings.findChildViewById(rootView, id);
      if (spvChannel == null) {
        break missingId;
      }

      id = R.id.spv_favorite;
      ShapeView spvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (spvFavorite == null) {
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

      id = R.id.tvEpisodesAll;
      AppCompatTextView tvEpisodesAll = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesAll == null) {
        break missingId;
      }

      id = R.id.tvEpisodesTitle;
      AppCompatTextView tvEpisodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesTitle == null) {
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

      // Arguments must follow the constructor's parameter order; several share a type, such as the
      // four View lines and the four ShapeView fields, so a swap would still compile and bind the
      // wrong views.
      return new LayoutMultiPlayerBottomChannelInfoBinding((LinearLayoutCompat) rootView,
          authorRecMore, clAuthor, clEpisodes, imgChannel, ivAuthorHead, ivAuthorMore, lineAction,
          lineAuthor, lineBottom, lineEpisodes, llAction, llChannelInfo, rvEpisodes, spvChannel,
          spvFavorite, spvFocus, spvProgram, tvAuthorMessage, tvAuthorName, tvEpisodesAll,
          tvEpisodesTitle, tvName, tvTitle);
    }
    // Reached only through a break, so id still holds the failed lookup; with both tv_name and
    // tv_title absent, the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
