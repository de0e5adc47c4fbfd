/*
 * Binds the main_conties_listitem layout, whose root RelativeLayout doubles as the colorlayout
 * field, so bind only has to search for lineview and textview among its descendants. inflate
 * creates the tree and calls bind, which throws a NullPointerException naming the first id it
 * cannot find.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * View binding for the {@code main_conties_listitem} layout.
 *
 */

 public final class MainContiesListitemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
  
    /**
     * Same object that getRoot returns, since bind assigns the root to both.
     */
    @NonNull
    public final RelativeLayout colorlayout;
  
    @NonNull
    public final ImageView lineview;
  
    @NonNull
    public final TextView textview;
  
    private MainContiesListitemBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout colorlayout, @NonNull ImageView lineview,
        @NonNull TextView textview) {
      this.rootView = rootView;
      this.colorlayout = colorlayout;
      this.lineview = lineview;
      this.textview = textview;
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static MainContiesListitemBinding inflate(@NonNull LayoutInflater inflater) {
      // Detached inflation: no parent, nothing attached.
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static MainContiesListitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is handled by addView after inflation rather than by the inflater, so a
      // true flag requires a non-null parent.
      View root = inflater.inflate(R.layout.main_conties_listitem, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static MainContiesListitemBinding bind(@NonNull View rootView) {
      // The root view itself is the colorlayout view.
      RelativeLayout colorlayout = (RelativeLayout) rootView;
  
      // findChildViewById searches only below the given view, never the view itself, which is why
      // the root was taken by cast above rather than by lookup.
      int id;
      // On a break, id holds the id of the lookup that just failed, e.g. R.id.textview when
      // lineview was found but textview was not.
      missingId: {
        id = R.id.lineview;
        ImageView lineview = ViewBindings.findChildViewById(rootView, id);
        if (lineview == null) {
          break missingId;
        }
  
        id = R.id.textview;
        TextView textview = ViewBindings.findChildViewById(rootView, id);
        if (textview == null) {
          break missingId;
        }
  
        // The root reaches the constructor twice: once as rootView and once as colorlayout.
        return new MainContiesListitemBinding((RelativeLayout) rootView, colorlayout, lineview,
            textview);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
