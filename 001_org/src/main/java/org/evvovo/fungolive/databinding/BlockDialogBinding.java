/*
 * Binds R.layout.block_dialog, a LinearLayout with title, content, contact and acknowledge text
 * views. inflate creates the tree and hands it to bind. bind finds the four children by ID and
 * returns the binding, or throws a NullPointerException naming the first ID it could not find.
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

public final class BlockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final TextView title;

  private BlockDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView contact,
      @NonNull TextView content, @NonNull TextView iKnow, @NonNull TextView title) {
    this.rootView = rootView;
    this.contact = contact;
    this.content = content;
    this.iKnow = iKnow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching is done by addView only when requested, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.block_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order contact, content, iKnow, title, and id is updated first each time.
    // If both iKnow and title are missing, iKnow is the one reported.
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iKnow;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BlockDialogBinding((LinearLayout) rootView, contact, content, iKnow, title);
    }
    // Resolves the ID from the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
