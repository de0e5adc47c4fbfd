/*
 * Binds the new_titlebar layout, which MessageBinding also uses for its nested title include. Bind
 * looks up appname, back_button, bottom_diver and show_channel, and stores the root itself as
 * customtitlebar. Each lookup runs only if the previous one succeeded, and the first missing id
 * ends in a NullPointerException carrying its resource name.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * View binding for the {@code new_titlebar} layout.
 *
 */

 public final class NewTitlebarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
  
    @NonNull
    public final TextView appname;
  
    @NonNull
    public final ImageButton backButton;
  
    /**
     * Typed only as View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View bottomDiver;
  
    /**
     * Holds the root view, the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout customtitlebar;
  
    @NonNull
    public final Button showChannel;
  
    private NewTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
        @NonNull ImageButton backButton, @NonNull View bottomDiver,
        @NonNull RelativeLayout customtitlebar, @NonNull Button showChannel) {
      this.rootView = rootView;
      this.appname = appname;
      this.backButton = backButton;
      this.bottomDiver = bottomDiver;
      this.customtitlebar = customtitlebar;
      this.showChannel = showChannel;
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static NewTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static NewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; addView below does, and it requires a non-null parent when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.new_titlebar, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static NewTitlebarBinding bind(@NonNull View rootView) {
      int id;
      // On a break, id names the lookup that just failed; it is never left pointing at an earlier,
      // successful one.
      missingId: {
        id = R.id.appname;
        TextView appname = ViewBindings.findChildViewById(rootView, id);
        if (appname == null) {
          break missingId;
        }
  
        id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
          break missingId;
        }
  
        id = R.id.bottom_diver;
        View bottomDiver = ViewBindings.findChildViewById(rootView, id);
        if (bottomDiver == null) {
          break missingId;
        }
  
        // The root is cast rather than searched for, because findChildViewById looks only at
        // descendants; a root that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout customtitlebar = (RelativeLayout) rootView;
  
        id = R.id.show_channel;
        Button showChannel = ViewBindings.findChildViewById(rootView, id);
        if (showChannel == null) {
          break missingId;
        }
  
        // Reached only when all four children were found.
        return new NewTitlebarBinding((RelativeLayout) rootView, appname, backButton, bottomDiver,
            customtitlebar, showChannel);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
