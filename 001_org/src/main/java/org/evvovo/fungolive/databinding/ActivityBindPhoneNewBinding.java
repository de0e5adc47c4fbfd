/*
 * Gives typed, non-null references to the four required views of the activity_bind_phone_new
 * layout, whose root is a LinearLayout. Either inflate overload passes the loaded root to bind,
 * which finds each child by id and calls the private constructor only when none is missing. The
 * first missing id is reported in a NullPointerException.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ActivityBindPhoneNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named from the id area_selete_layout with underscores turned into camel case, as are tvArea
   * and tvNext from tv_area and tv_next.
   */
  @NonNull
  public final LinearLayout areaSeleteLayout;

  @NonNull
  public final EditText phonenumber;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNext;

  private ActivityBindPhoneNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaSeleteLayout, @NonNull EditText phonenumber,
      @NonNull TextView tvArea, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.areaSeleteLayout = areaSeleteLayout;
    this.phonenumber = phonenumber;
    this.tvArea = tvArea;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if tv_area is missing, area_selete_layout and phonenumber are found and id is set
    // to R.id.tv_area. The break skips tv_next, and the message names tv_area's resource.
    missingId: {
      id = R.id.area_selete_layout;
      LinearLayout areaSeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaSeleteLayout == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      EditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityBindPhoneNewBinding((LinearLayout) rootView, areaSeleteLayout, phonenumber,
          tvArea, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
