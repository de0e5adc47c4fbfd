/*
 * Binds the dialog_source_config layout: a LinearLayoutCompat root with three LinearLayoutCompat
 * rows and a cancel text view. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up the four children in a fixed order: llLocal, llSubscription, llWeb, then tvCancel. The
 * first one that is missing aborts the lookups and produces a NullPointerException carrying its
 * resource name. Otherwise all four are passed to the private constructor together with the cast
 * root.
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

public final class DialogSourceConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llLocal;

  @NonNull
  public final LinearLayoutCompat llSubscription;

  @NonNull
  public final LinearLayoutCompat llWeb;

  @NonNull
  public final AppCompatTextView tvCancel;

  private DialogSourceConfigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llLocal, @NonNull LinearLayoutCompat llSubscription,
      @NonNull LinearLayoutCompat llWeb, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.llLocal = llLocal;
    this.llSubscription = llSubscription;
    this.llWeb = llWeb;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSourceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences the layout params here. Attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_source_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSourceConfigBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the error path after the block can still
    // read the last ID tried.
    int id;
    missingId: {
      id = R.id.llLocal;
      LinearLayoutCompat llLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.llSubscription;
      LinearLayoutCompat llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      // Example: if llSubscription and tvCancel are both absent, the break at llSubscription means
      // llWeb and tvCancel are never checked, and the message names llSubscription.
      id = R.id.llWeb;
      LinearLayoutCompat llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayoutCompat.
      return new DialogSourceConfigBinding((LinearLayoutCompat) rootView, llLocal, llSubscription,
          llWeb, tvCancel);
    }
    // This is reached only through a break, so id always holds the ID of a child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
