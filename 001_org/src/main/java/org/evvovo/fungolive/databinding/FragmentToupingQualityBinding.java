/*
 * Exposes the fragment_touping_quality layout's views as typed fields: a RecyclerView, the
 * ShapeConstraintLayout sclPreviewTips, two AppCompatTextViews and a ShapeTextView. inflate
 * creates the ConstraintLayout root and forwards it to bind. bind resolves the five children in a
 * fixed order and either constructs the holder or throws, naming the first missing id. The fields
 * are final and set once by the private constructor, so a holder stays tied to the view tree it
 * was bound to.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class FragmentToupingQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeConstraintLayout sclPreviewTips;

  @NonNull
  public final AppCompatTextView tvPreviewTipsTime;

  @NonNull
  public final AppCompatTextView tvPreviewTipsTitle;

  @NonNull
  public final ShapeTextView tvWatchRewardVideo;

  /**
   * Reached only from bind, after all five lookups returned non-null views.
   */
  private FragmentToupingQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull ShapeConstraintLayout sclPreviewTips,
      @NonNull AppCompatTextView tvPreviewTipsTime,
      @NonNull AppCompatTextView tvPreviewTipsTitle,
      @NonNull ShapeTextView tvWatchRewardVideo) {
    this.rootView = rootView;
    this.rv = rv;
    this.sclPreviewTips = sclPreviewTips;
    this.tvPreviewTipsTime = tvPreviewTipsTime;
    this.tvPreviewTipsTitle = tvPreviewTipsTitle;
    this.tvWatchRewardVideo = tvWatchRewardVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToupingQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToupingQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_touping_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToupingQualityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv, sclPreviewTips, tvPreviewTipsTime, tvPreviewTipsTitle, then
    // tvWatchRewardVideo, and each step overwrites id before searching. A break therefore leaves
    // id at the view that failed: tvPreviewTipsTitle, say, if the title view is missing while the
    // three before it exist.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sclPreviewTips;
      ShapeConstraintLayout sclPreviewTips = ViewBindings.findChildViewById(rootView, id);
      if (sclPreviewTips == null) {
        break missingId;
      }

      id = R.id.tvPreviewTipsTime;
      AppCompatTextView tvPreviewTipsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTipsTime == null) {
        break missingId;
      }

      id = R.id.tvPreviewTipsTitle;
      AppCompatTextView tvPreviewTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchRewardVideo;
      ShapeTextView tvWatchRewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRewardVideo == null) {
        break missingId;
      }

      return new FragmentToupingQualityBinding((ConstraintLayout) rootView, rv, sclPreviewTips,
          tvPreviewTipsTime, tvPreviewTipsTitle, tvWatchRewardVideo);
    }
    // Reached only by a break out of the block, so the id's name is looked up only when a lookup
    // has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
