/*
 * Binds the edit-input row layout: a LinearLayout root containing an EditText, two ImageViews and
 * two TextViews. inflate creates the row and passes it to bind, which looks up the five children
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * private constructor runs only after every lookup succeeds, so callers never receive a binding
 * with a null view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemEditInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so a plain TextView with the ID et_source makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText etSource;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  private ItemEditInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etSource,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay, @NonNull TextView tvName,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.etSource = etSource;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the LinearLayout root itself, and attaching is done only by the
    // addView call below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Code after this block runs only after a break, and id then holds the ID that failed.
    missingId: {
      // The EditText is checked first. If et_source and tv_source are both absent, the message
      // names et_source only.
      id = R.id.et_source;
      EditText etSource = ViewBindings.findChildViewById(rootView, id);
      if (etSource == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // These IDs are resolved relative to this root, so the same ID names in other layouts do not
      // conflict here.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new ItemEditInputBinding((LinearLayout) rootView, etSource, ivDelete, ivPlay, tvName,
          tvSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
