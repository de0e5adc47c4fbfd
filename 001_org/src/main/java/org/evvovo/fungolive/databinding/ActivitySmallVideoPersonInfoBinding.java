/*
 * Binds the views of the activity_small_video_person_info layout to typed final fields, with a
 * ConstraintLayout as the root. Both inflate methods end in bind, which can also be called on a
 * root inflated elsewhere. bind resolves fifteen children in a fixed order, from project widgets
 * such as AuthorRecMoreView, CircleImageView_Border and ShapeView to the tab library's
 * CommonTabLayout and a ViewPager. If any is missing, no binding is built and the first absent ID
 * is reported by name.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

import org.evvovo.common.widget.CircleImageView_Border;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v4.widget.AuthorRecMoreView;

public final class ActivitySmallVideoPersonInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is private and set only by the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field references are final and set once in the constructor, so each one keeps pointing at the
   * view found during bind.
   */
  @NonNull
  public final AuthorRecMoreView authorRecMore;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CircleImageView_Border ivAuthorHead;

  @NonNull
  public final ImageView ivAuthorMore;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTitlebarBack;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final ShapeView spvFocus;

  @NonNull
  public final CommonTabLayout tabsmallTablatyout;

  @NonNull
  public final ViewPager tabsmallViewPager;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvZanCount;

  /**
   * Private, so only bind creates instances, and it does so only after all fifteen lookups have
   * succeeded.
   */
  private ActivitySmallVideoPersonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthorRecMoreView authorRecMore, @NonNull ConstraintLayout clTop,
      @NonNull CircleImageView_Border ivAuthorHead, @NonNull ImageView ivAuthorMore,
      @NonNull ImageView ivBg, @NonNull ImageView ivMore, @NonNull ImageView ivTitlebarBack,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llData, @NonNull ShapeView spvFocus,
      @NonNull CommonTabLayout tabsmallTablatyout, @NonNull ViewPager tabsmallViewPager,
      @NonNull TextView tvAuthorName, @NonNull TextView tvFansCount, @NonNull TextView tvZanCount) {
    this.rootView = rootView;
    this.authorRecMore = authorRecMore;
    this.clTop = clTop;
    this.ivAuthorHead = ivAuthorHead;
    this.ivAuthorMore = ivAuthorMore;
    this.ivBg = ivBg;
    this.ivMore = ivMore;
    this.ivTitlebarBack = ivTitlebarBack;
    this.llAction = llAction;
    this.llData = llData;
    this.spvFocus = spvFocus;
    this.tabsmallTablatyout = tabsmallTablatyout;
    this.tabsmallViewPager = tabsmallViewPager;
    this.tvAuthorName = tvAuthorName;
    this.tvFansCount = tvFansCount;
    this.tvZanCount = tvZanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallVideoPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallVideoPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a supplied parent only shapes the layout
    // parameters, and attachToParent then decides on the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_small_video_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallVideoPersonInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block early is the single failure path: every null check breaks out to
    // the error code after it.
    missingId: {
      id = R.id.author_rec_more;
      // The lookup's result is cast to the declared type, so if the view under this ID were of
      // another class the assignment would throw ClassCastException rather than return null.
      AuthorRecMoreView authorRecMore = ViewBindings.findChildViewById(rootView, id);
      if (authorRecMore == null) {
        break missingId;
      }

      id = R.id.cl_top;
      // This is a nested ConstraintLayout found among the root's descendants and is separate from
      // the root itself.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_author_head;
      CircleImageView_Border ivAuthorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_author_more;
      ImageView ivAuthorMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorMore == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_back;
      ImageView ivTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlebarBack == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.spv_focus;
      ShapeView spvFocus = ViewBindings.findChildViewById(rootView, id);
      if (spvFocus == null) {
        break missingId;
      }

      id = R.id.tabsmall_tablatyout;
      CommonTabLayout tabsmallTablatyout = ViewBindings.findChildViewById(rootView, id);
      if (tabsmallTablatyout == null) {
        break missingId;
      }

      // The mixed-case ID name tabsmall_viewPager carries through as is; only the underscore is
      // dropped for the field name.
      id = R.id.tabsmall_viewPager;
      ViewPager tabsmallViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabsmallViewPager == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot promises; a layout with any other
      // root type would throw ClassCastException here.
      return new ActivitySmallVideoPersonInfoBinding((ConstraintLayout) rootView, authorRecMore,
          clTop, ivAuthorHead, ivAuthorMore, ivBg, ivMore, ivTitlebarBack, llAction, llData,
          spvFocus, tabsmallTablatyout, tabsmallViewPager, tvAuthorName, tvFansCount, tvZanCount);
    }
    // Because id was assigned before every lookup, it holds the ID of the view that failed;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
