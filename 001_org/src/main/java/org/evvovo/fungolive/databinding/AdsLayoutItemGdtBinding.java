/*
 * Binds the ads_layout_item_gdt layout, whose root is a NativeAdContainer from the com.qq.e
 * library, holding a custom FrameLayout, a RoundImageView and a MediaView. inflate creates the
 * tree and delegates to bind. bind looks up the three children by id and exposes the root twice:
 * through getRoot and through the nativeAdContainer field. A missing child makes bind throw with
 * that child's resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RoundImageView;

public final class AdsLayoutItemGdtBinding implements ViewBinding {
  @NonNull
  private final NativeAdContainer rootView;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final RoundImageView gdtImageView;

  @NonNull
  public final MediaView gdtMediaView;

  /**
   * The same object as rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final NativeAdContainer nativeAdContainer;

  private AdsLayoutItemGdtBinding(@NonNull NativeAdContainer rootView,
      @NonNull FrameLayout customContainer, @NonNull RoundImageView gdtImageView,
      @NonNull MediaView gdtMediaView, @NonNull NativeAdContainer nativeAdContainer) {
    this.rootView = rootView;
    this.customContainer = customContainer;
    this.gdtImageView = gdtImageView;
    this.gdtMediaView = gdtMediaView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutItemGdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutItemGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ads_layout_item_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutItemGdtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three lookups in order: custom_container, then gdt_image_view, then gdt_media_view; the
    // first null ends the search.
    missingId: {
      id = R.id.custom_container;
      FrameLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.gdt_image_view;
      RoundImageView gdtImageView = ViewBindings.findChildViewById(rootView, id);
      if (gdtImageView == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      MediaView gdtMediaView = ViewBindings.findChildViewById(rootView, id);
      if (gdtMediaView == null) {
        break missingId;
      }

      // Not looked up by id: findChildViewById searches only beneath rootView, so the root itself
      // is taken by cast.
      NativeAdContainer nativeAdContainer = (NativeAdContainer) rootView;

      // Both the root argument and nativeAdContainer come from the same cast; a root that is not a
      // NativeAdContainer throws ClassCastException.
      return new AdsLayoutItemGdtBinding((NativeAdContainer) rootView, customContainer,
          gdtImageView, gdtMediaView, nativeAdContainer);
    }
    // Converts the missing child's id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
