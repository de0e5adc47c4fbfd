/*
 * Binds the exit_dialog layout, a LinearLayout with cancel and exit text views and a tip text.
 * inflate creates the view tree and bind looks the three children up by id, so a caller holding an
 * instance can set text and click handlers without further lookups.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ExitDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cancel;

  public final TextView exitButton;

  public final TextView tvTips;

  private ExitDialogBinding(LinearLayout rootView, TextView cancel, TextView exitButton,
      TextView tvTips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.exitButton = exitButton;
    this.tvTips = tvTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps root equal to the layout root whatever
    // attachToParent says, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the shared error below.
    int id;
    // Each lookup overwrites id before searching, so at the break id names the first child not
    // found, for example exit_button if cancel is present and exit_button is not.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.exit_button;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ExitDialogBinding((LinearLayout) rootView, cancel, exitButton, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
