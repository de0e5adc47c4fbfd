/*
 * Wraps the dialog_permission_tip layout: a RelativeLayout root, three LinearLayouts and one
 * TextView, each held in a final field. inflate hands the inflated root to bind, which finds the
 * four children in order and throws on the first missing one. A returned binding therefore always
 * has all fields set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogPermissionTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout externalRequestLayout;

  @NonNull
  public final LinearLayout imieRequestLayout;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private: instances come only from bind, with every argument already checked non-null.
   */
  private DialogPermissionTipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout externalRequestLayout,
      @NonNull LinearLayout imieRequestLayout, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.externalRequestLayout = externalRequestLayout;
    this.imieRequestLayout = imieRequestLayout;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept unattached so the returned view is the layout root. parent must be non-null
    // whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup; if imie_request_layout is the only absent view, the
    // break leaves id equal to R.id.imie_request_layout.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.external_request_layout;
      LinearLayout externalRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (externalRequestLayout == null) {
        break missingId;
      }

      id = R.id.imie_request_layout;
      LinearLayout imieRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (imieRequestLayout == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout happens only on the success path, after all four
      // lookups.
      return new DialogPermissionTipBinding((RelativeLayout) rootView, contentLl,
          externalRequestLayout, imieRequestLayout, tvOpen);
    }
    // The resource name of the first missing ID forms the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
