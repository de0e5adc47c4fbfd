/*
 * Binds the recycler_conties_province layout. Either inflate overload builds the view tree and
 * hands it to bind. bind finds the ShapeTextView with id spv_name and wraps it with the
 * FrameLayout root in a new instance, or throws a NullPointerException naming the id when it is
 * absent.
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

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class RecyclerContiesProvinceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView spvName;

  private RecyclerContiesProvinceBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView spvName) {
    this.rootView = rootView;
    this.spvName = spvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerContiesProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerContiesProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflater
    // still returns the layout root, not parent. A true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_conties_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerContiesProvinceBinding bind(@NonNull View rootView) {
    ShapeTextView spvName = ViewBindings.findChildViewById(rootView, R.id.spv_name);
    if (spvName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.spv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This throws ClassCastException if rootView is not a FrameLayout.
    return new RecyclerContiesProvinceBinding((FrameLayout) rootView, spvName);
  }
}
