/*
 * Binds the fragment_sv layout's close text view and ProgressWebView to typed fields. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up both children, then either
 * builds the holder or throws, so a holder always carries non-null views.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

public final class FragmentSvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCloseh5;

  @NonNull
  public final ProgressWebView wv;

  private FragmentSvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCloseh5,
      @NonNull ProgressWebView wv) {
    this.rootView = rootView;
    this.tvCloseh5 = tvCloseh5;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so parent only supplies layout params. The root is added by hand
    // below, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it at the first missing view. For
    // example, a layout without tv_closeh5 fails before wv is searched.
    missingId: {
      id = R.id.tv_closeh5;
      TextView tvCloseh5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseh5 == null) {
        break missingId;
      }

      id = R.id.wv;
      ProgressWebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new FragmentSvBinding((ConstraintLayout) rootView, tvCloseh5, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
