/*
 * Binds the portrait_liveback_datenavi_item layout, whose LinearLayoutCompat root holds two
 * TextViews and an ImageView reached by id. Both inflate methods end in bind, which looks the
 * three views up in order and either builds the binding or throws NullPointerException naming the
 * first id not found.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PortraitLivebackDatenaviItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dateNavi;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView weekNavi;

  private PortraitLivebackDatenaviItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dateNavi, @NonNull ImageView ivArrow, @NonNull TextView weekNavi) {
    this.rootView = rootView;
    this.dateNavi = dateNavi;
    this.ivArrow = ivArrow;
    this.weekNavi = weekNavi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitLivebackDatenaviItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitLivebackDatenaviItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portrait_liveback_datenavi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitLivebackDatenaviItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go date_navi, iv_arrow, week_navi. On the first null the block breaks with id still
    // set to that view's id, skipping the constructor.
    missingId: {
      id = R.id.date_navi;
      TextView dateNavi = ViewBindings.findChildViewById(rootView, id);
      if (dateNavi == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.week_navi;
      TextView weekNavi = ViewBindings.findChildViewById(rootView, id);
      if (weekNavi == null) {
        break missingId;
      }

      return new PortraitLivebackDatenaviItemBinding((LinearLayoutCompat) rootView, dateNavi,
          ivArrow, weekNavi);
    }
    // getResourceName turns the int id into a readable name, so the exception message identifies
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
