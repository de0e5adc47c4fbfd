/*
 * Binds the complaint-item layout, a LinearLayout root holding one ShapeView, and exposes both.
 * inflate creates the views and passes the root to bind, which checks for the ShapeView before
 * calling the private constructor, so a returned binding never holds null.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class ItemComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView reportContent;

  private ItemComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView reportContent) {
    this.rootView = rootView;
    this.reportContent = reportContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root instead of the parent.
    // Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // If reportContent is absent, the break skips the return, and the lines below build the
    // message from R.id.reportContent.
    missingId: {
      id = R.id.reportContent;
      // If the view with this ID is not a ShapeView, the assignment throws ClassCastException
      // before the null check is reached.
      ShapeView reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      // This throws ClassCastException when the layout's root is not a LinearLayout.
      return new ItemComplaintBinding((LinearLayout) rootView, reportContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
