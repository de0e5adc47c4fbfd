/*
 * Binds the views of the activity_source_drama_category layout to typed final fields under a
 * LinearLayoutCompat root. The inflate methods create the view tree and pass its root to bind;
 * bind can also take a root inflated elsewhere. bind finds an image view, a content RecyclerView,
 * four filter RecyclerViews and a SmartRefreshLayout, and fails with the name of the first one
 * that is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.evvovo.fungolive.R;

public final class ActivitySourceDramaCategoryBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvFilter1;

  @NonNull
  public final RecyclerView rvFilter2;

  @NonNull
  public final RecyclerView rvFilter3;

  @NonNull
  public final RecyclerView rvFilter4;

  @NonNull
  public final SmartRefreshLayout srlContent;

  /**
   * Private, so only bind can build an instance, and only with all seven children resolved.
   */
  private ActivitySourceDramaCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvFilter1, @NonNull RecyclerView rvFilter2,
      @NonNull RecyclerView rvFilter3, @NonNull RecyclerView rvFilter4,
      @NonNull SmartRefreshLayout srlContent) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rvContent = rvContent;
    this.rvFilter1 = rvFilter1;
    this.rvFilter2 = rvFilter2;
    this.rvFilter3 = rvFilter3;
    this.rvFilter4 = rvFilter4;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceDramaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceDramaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is handled by the addView below, which
    // fails if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_source_drama_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceDramaCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks out of this block, so reaching the return inside it means all views
    // were found.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The filter lists are checked in order from 1 to 4, so if rvFilter2 and rvFilter3 are both
      // absent, only rvFilter2 is reported.
      id = R.id.rvFilter1;
      RecyclerView rvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter1 == null) {
        break missingId;
      }

      id = R.id.rvFilter2;
      RecyclerView rvFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter2 == null) {
        break missingId;
      }

      id = R.id.rvFilter3;
      RecyclerView rvFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter3 == null) {
        break missingId;
      }

      id = R.id.rvFilter4;
      RecyclerView rvFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter4 == null) {
        break missingId;
      }

      id = R.id.srlContent;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivitySourceDramaCategoryBinding((LinearLayoutCompat) rootView, imgBack,
          rvContent, rvFilter1, rvFilter2, rvFilter3, rvFilter4, srlContent);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
