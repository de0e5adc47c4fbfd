/*
 * Binds a layout whose root is a LinearLayoutCompat holding two TextViews, and keeps both as
 * public final fields so callers never search the view tree again. Callers can inflate the layout
 * through either inflate method or pass an already inflated view to bind. Every path ends in bind,
 * which resolves both children and only then calls the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ToupingPortraitLivebackDatenaviItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dateNavi;

  @NonNull
  public final TextView weekNavi;

  private ToupingPortraitLivebackDatenaviItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dateNavi, @NonNull TextView weekNavi) {
    this.rootView = rootView;
    this.dateNavi = dateNavi;
    this.weekNavi = weekNavi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root in XML are not applied and
   * the root is left detached.
   */
  @NonNull
  public static ToupingPortraitLivebackDatenaviItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToupingPortraitLivebackDatenaviItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root gets layout params from it, but passes false so that attaching
    // stays under this method's control. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.touping_portrait_liveback_datenavi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToupingPortraitLivebackDatenaviItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first absent view.
    // For example, a missing week_navi produces a message ending in id/week_navi.
    missingId: {
      id = R.id.date_navi;
      TextView dateNavi = ViewBindings.findChildViewById(rootView, id);
      if (dateNavi == null) {
        break missingId;
      }

      id = R.id.week_navi;
      TextView weekNavi = ViewBindings.findChildViewById(rootView, id);
      if (weekNavi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ToupingPortraitLivebackDatenaviItemBinding((LinearLayoutCompat) rootView,
          dateNavi, weekNavi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
