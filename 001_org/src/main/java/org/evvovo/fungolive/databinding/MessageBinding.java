/*
 * Binds the message layout, which nests a title bar. Bind looks up emptyview, the title include
 * and wv in that order, binds the title view through NewTitlebarBinding.bind, and wraps everything
 * with the RelativeLayout root. The first missing id stops bind with a NullPointerException, so a
 * returned binding holds a fully bound title bar and non-null views.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

/**
 * View binding for the {@code message} layout.
 *
 */

 public final class MessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
  
    @NonNull
    public final ProgressBar emptyview;
  
    /**
     * A nested binding rather than a plain view, giving direct access to the title bar's own
     * children.
     */
    @NonNull
    public final NewTitlebarBinding title;
  
    @NonNull
    public final ProgressWebView wv;
  
    private MessageBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar emptyview,
        @NonNull NewTitlebarBinding title, @NonNull ProgressWebView wv) {
      this.rootView = rootView;
      this.emptyview = emptyview;
      this.title = title;
      this.wv = wv;
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only; addView below attaches, which needs a non-null
      // parent when attachToParent is true.
      View root = inflater.inflate(R.layout.message, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static MessageBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.emptyview;
        ProgressBar emptyview = ViewBindings.findChildViewById(rootView, id);
        if (emptyview == null) {
          break missingId;
        }
  
        id = R.id.title;
        // Fetched as a plain View; its type is checked only by NewTitlebarBinding.bind, which
        // casts it to RelativeLayout.
        View title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }
        // Runs before wv is looked up, so a missing child inside the title bar throws from the
        // nested bind with that child's id, and wv is never checked in that case.
        NewTitlebarBinding binding_title = NewTitlebarBinding.bind(title);
  
        id = R.id.wv;
        ProgressWebView wv = ViewBindings.findChildViewById(rootView, id);
        if (wv == null) {
          break missingId;
        }
  
        return new MessageBinding((RelativeLayout) rootView, emptyview, binding_title, wv);
      }
      // Converts the failing id to its resource name for the error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
