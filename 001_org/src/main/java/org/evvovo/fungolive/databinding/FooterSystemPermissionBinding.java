/*
 * Gives typed access to the footer_system_permission layout, whose LinearLayoutCompat root
 * contains a single AppCompatTextView for going to system settings. inflate creates the views and
 * bind finds that one child, so the binding either holds both references or is never created.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class FooterSystemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvToSystemSetting;

  private FooterSystemPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvToSystemSetting) {
    this.rootView = rootView;
    this.tvToSystemSetting = tvToSystemSetting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand when requested, so bind always gets
    // the footer's own root.
    View root = inflater.inflate(R.layout.footer_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSystemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one child, the sole way into the throw below is a missing tvToSystemSetting.
    missingId: {
      id = R.id.tvToSystemSetting;
      AppCompatTextView tvToSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvToSystemSetting == null) {
        break missingId;
      }

      // A root other than LinearLayoutCompat fails this cast with ClassCastException.
      return new FooterSystemPermissionBinding((LinearLayoutCompat) rootView, tvToSystemSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
