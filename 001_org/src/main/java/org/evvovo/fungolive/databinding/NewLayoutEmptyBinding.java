/*
 * Binds the new_layout_empty layout, whose root RelativeLayout serves as both the root and the
 * emptyLl field. Bind searches only for the loadView child and wraps it with the root. A missing
 * loadView stops bind with a NullPointerException naming that id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.loadding.LoadingView;

/**
 * View binding for the {@code new_layout_empty} layout.
 *
 */

 public final class NewLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
  
    /**
     * Refers to the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout emptyLl;
  
    @NonNull
    public final LoadingView loadView;
  
    private NewLayoutEmptyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyLl,
        @NonNull LoadingView loadView) {
      this.rootView = rootView;
      this.emptyLl = emptyLl;
      this.loadView = loadView;
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static NewLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
      // Detached inflation with no parent.
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static NewLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; addView does, so attachToParent true requires a non-null
      // parent.
      View root = inflater.inflate(R.layout.new_layout_empty, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static NewLayoutEmptyBinding bind(@NonNull View rootView) {
      // The root view itself is the emptyLl view.
      RelativeLayout emptyLl = (RelativeLayout) rootView;
  
      // The root was taken by cast above because findChildViewById searches only the root's
      // descendants, never the root itself.
      int id;
      missingId: {
        id = R.id.loadView;
        LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
        if (loadView == null) {
          break missingId;
        }
  
        // Reached only when loadView was found.
        return new NewLayoutEmptyBinding((RelativeLayout) rootView, emptyLl, loadView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
