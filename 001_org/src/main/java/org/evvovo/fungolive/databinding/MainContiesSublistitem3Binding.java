/*
 * Binds the main_conties_sublistitem3 layout: inflate builds a LinearLayout tree and passes it to
 * bind. Bind looks up the arrow_right image and the textview1 text among its children, in that
 * order, and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * View binding for the {@code main_conties_sublistitem3} layout.
 *
 */

 public final class MainContiesSublistitem3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final ImageView arrowRight;
  
    @NonNull
    public final TextView textview1;
  
    private MainContiesSublistitem3Binding(@NonNull LinearLayout rootView,
        @NonNull ImageView arrowRight, @NonNull TextView textview1) {
      this.rootView = rootView;
      this.arrowRight = arrowRight;
      this.textview1 = textview1;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static MainContiesSublistitem3Binding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root stays detached and receives no parent layout params.
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static MainContiesSublistitem3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; addView below does, and it needs a non-null parent when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.main_conties_sublistitem3, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static MainContiesSublistitem3Binding bind(@NonNull View rootView) {
      int id;
      // Both checks break out to the shared error path; because id is assigned before each lookup,
      // the message names whichever view was missing first.
      missingId: {
        id = R.id.arrow_right;
        ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
        if (arrowRight == null) {
          break missingId;
        }
  
        id = R.id.textview1;
        TextView textview1 = ViewBindings.findChildViewById(rootView, id);
        if (textview1 == null) {
          break missingId;
        }
  
        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new MainContiesSublistitem3Binding((LinearLayout) rootView, arrowRight, textview1);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
