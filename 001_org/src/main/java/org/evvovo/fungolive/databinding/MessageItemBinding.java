/*
 * Binds one message_item entry: inflate builds the ConstraintLayout tree and calls bind, which
 * looks up the avata image and the message, name and time texts in that order. If all four exist
 * they are stored in final public fields next to the root. The first one that is absent aborts
 * bind with a NullPointerException carrying its resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CircleImageView;

/**
 * View binding for the {@code message_item} layout.
 *
 */

 public final class MessageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
  
    /**
     * The view with id avata must be a CircleImageView, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView avata;
  
    @NonNull
    public final TextView message;
  
    @NonNull
    public final TextView name;
  
    @NonNull
    public final TextView time;
  
    private MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avata,
        @NonNull TextView message, @NonNull TextView name, @NonNull TextView time) {
      this.rootView = rootView;
      this.avata = avata;
      this.message = message;
      this.name = name;
      this.time = time;
    }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attaching: the caller gets a detached root.
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is applied through addView afterwards, so true with a null parent fails
      // there.
      View root = inflater.inflate(R.layout.message_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
      int id;
      // Shared error path: id always holds the id of the current lookup, so a layout lacking name
      // but having avata and message reports R.id.name.
      missingId: {
        id = R.id.avata;
        CircleImageView avata = ViewBindings.findChildViewById(rootView, id);
        if (avata == null) {
          break missingId;
        }
  
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
          break missingId;
        }
  
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
          break missingId;
        }
  
        id = R.id.time;
        TextView time = ViewBindings.findChildViewById(rootView, id);
        if (time == null) {
          break missingId;
        }
  
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new MessageItemBinding((ConstraintLayout) rootView, avata, message, name, time);
      }
      // Turns the numeric id into its readable resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
