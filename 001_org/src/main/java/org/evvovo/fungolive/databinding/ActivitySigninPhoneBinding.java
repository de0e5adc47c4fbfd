/*
 * Holds typed references to the four child views of the activity_signin_phone layout and its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds each child by
 * id and throws at the first one missing. Only bind calls the private constructor.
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

public final class ActivitySigninPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field and its id keep the spelling area_selete_layout. Renaming only one of them breaks
   * the lookup.
   */
  @NonNull
  public final LinearLayout areaSeleteLayout;

  @NonNull
  public final EditText phonenumber;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNext;

  private ActivitySigninPhoneBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySigninPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new root, not the parent, is returned for bind. addView below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signin_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out of this block to the throw. Finding all four returns from
    // inside it.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySigninPhoneBinding((LinearLayout) rootView, areaSeleteLayout, phonenumber,
          tvArea, tvNext);
    }
    // If tv_next is absent, id holds R.id.tv_next and the message ends with a name of the form
    // package:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
