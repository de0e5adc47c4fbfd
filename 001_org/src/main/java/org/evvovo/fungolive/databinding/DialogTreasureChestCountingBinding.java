/*
 * Binds the dialog_treasure_chest_counting layout: a LinearLayoutCompat root holding a close
 * image, a button-like text view and a countdown text view. The inflate overloads inflate the
 * layout and hand it to bind. bind looks up imgClose, tvBtn and tvCountDown in that order and
 * returns the binding only when all three exist. Otherwise it throws a NullPointerException that
 * names the first missing one.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogTreasureChestCountingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvCountDown;

  private DialogTreasureChestCountingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvBtn = tvBtn;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreasureChestCountingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreasureChestCountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params at inflation time. addView does the attaching
    // when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_treasure_chest_counting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreasureChestCountingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, which skips the constructor and leaves id
    // pointing at the failing view.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // Reached only when imgClose and tvBtn were both found. For example, if tvBtn is missing,
      // the message names tvBtn and this lookup never runs.
      id = R.id.tvCountDown;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayoutCompat.
      return new DialogTreasureChestCountingBinding((LinearLayoutCompat) rootView, imgClose, tvBtn,
          tvCountDown);
    }
    // getResourceName converts the failing numeric ID back to its resource name so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
