/*
 * Binds a title bar layout rooted at a RelativeLayout. An ImageButton, a plain View and a TextView
 * are looked up as children, while customtitlebar is the root itself. bind performs the lookups in
 * a fixed order and throws a NullPointerException naming the first missing id. Both inflate
 * methods end in bind.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class UnrigisterTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View bottomDiver;

  /**
   * Holds the same object as rootView, exposed publicly under this name, while getRoot serves the
   * ViewBinding interface.
   */
  @NonNull
  public final RelativeLayout customtitlebar;

  @NonNull
  public final TextView tvTitleUnregist;

  private UnrigisterTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull View bottomDiver,
      @NonNull RelativeLayout customtitlebar, @NonNull TextView tvTitleUnregist) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomDiver = bottomDiver;
    this.customtitlebar = customtitlebar;
    this.tvTitleUnregist = tvTitleUnregist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnrigisterTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnrigisterTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.unrigister_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnrigisterTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // bottomDiver is typed only as View, so any view class under this id is accepted.
      id = R.id.bottom_diver;
      View bottomDiver = ViewBindings.findChildViewById(rootView, id);
      if (bottomDiver == null) {
        break missingId;
      }

      // The root is cast rather than looked up. No id is assigned here, so a failure after this
      // step still reports tv_title_unregist, and a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout customtitlebar = (RelativeLayout) rootView;

      id = R.id.tv_title_unregist;
      TextView tvTitleUnregist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnregist == null) {
        break missingId;
      }

      return new UnrigisterTitlebarBinding((RelativeLayout) rootView, backButton, bottomDiver,
          customtitlebar, tvTitleUnregist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
