/*
 * Turns the dialog_message_com layout into an object whose final fields point at its root and four
 * named children. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves every required child and only then calls the private constructor, so no returned
 * instance holds a null. The root FrameLayout appears twice: it is returned by getRoot and is also
 * stored as itemLl.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogMessageComBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemLl;

  @NonNull
  public final LinearLayout secondLl;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThree;

  private DialogMessageComBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemLl,
      @NonNull LinearLayout secondLl, @NonNull TextView tvReply, @NonNull TextView tvSecond,
      @NonNull TextView tvThree) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.secondLl = secondLl;
    this.tvReply = tvReply;
    this.tvSecond = tvSecond;
    this.tvThree = tvThree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root. Attaching is
    // done separately, so the returned binding wraps the inflated root rather than the parent.
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_message_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageComBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the first view that was
    // missing.
    missingId: {
      // itemLl is the root itself and is taken by cast with no lookup; a root that is not a
      // FrameLayout throws ClassCastException here, before any child is searched for.
      FrameLayout itemLl = (FrameLayout) rootView;

      id = R.id.second_ll;
      LinearLayout secondLl = ViewBindings.findChildViewById(rootView, id);
      if (secondLl == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      return new DialogMessageComBinding((FrameLayout) rootView, itemLl, secondLl, tvReply, tvSecond,
          tvThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
