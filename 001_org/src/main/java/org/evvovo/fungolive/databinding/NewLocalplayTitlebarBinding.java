/*
 * Binds the new_localplay_titlebar layout: inflate builds the RelativeLayout tree and hands it to
 * bind. Bind looks up appname, back_button, refresh_button, refresh_progress and title_inner among
 * the root's descendants. The root itself is also stored as customtitlebar, so that field and
 * getRoot return the same view. The first missing child ends bind with a NullPointerException
 * naming its id, so a returned binding has every field set.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * View binding for the {@code new_localplay_titlebar} layout.
 *
 */

 public final class NewLocalplayTitlebarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
  
    @NonNull
    public final TextView appname;
  
    @NonNull
    public final ImageButton backButton;
  
    /**
     * Not a child: bind assigns the root view here.
     */
    @NonNull
    public final RelativeLayout customtitlebar;
  
    @NonNull
    public final ImageButton refreshButton;
  
    @NonNull
    public final ProgressBar refreshProgress;
  
    @NonNull
    public final LinearLayout titleInner;
  
    private NewLocalplayTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
        @NonNull ImageButton backButton, @NonNull RelativeLayout customtitlebar,
        @NonNull ImageButton refreshButton, @NonNull ProgressBar refreshProgress,
        @NonNull LinearLayout titleInner) {
      this.rootView = rootView;
      this.appname = appname;
      this.backButton = backButton;
      this.customtitlebar = customtitlebar;
      this.refreshButton = refreshButton;
      this.refreshProgress = refreshProgress;
      this.titleInner = titleInner;
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static NewLocalplayTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and leaves the root detached.
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static NewLocalplayTitlebarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only informs layout params; addView below attaches, and it needs a non-null
      // parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.new_localplay_titlebar, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static NewLocalplayTitlebarBinding bind(@NonNull View rootView) {
      int id;
      // id is set before every lookup so that a break leaves the failing id behind; with
      // back_button missing, for instance, the message names R.id.back_button and the later
      // lookups never run.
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
  
        // Taken by cast, not lookup, since findChildViewById never matches the root itself; a root
        // that is not a RelativeLayout throws ClassCastException here, before the remaining
        // lookups.
        RelativeLayout customtitlebar = (RelativeLayout) rootView;
  
        id = R.id.refresh_button;
        ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
        if (refreshButton == null) {
          break missingId;
        }
  
        id = R.id.refresh_progress;
        ProgressBar refreshProgress = ViewBindings.findChildViewById(rootView, id);
        if (refreshProgress == null) {
          break missingId;
        }
  
        id = R.id.title_inner;
        LinearLayout titleInner = ViewBindings.findChildViewById(rootView, id);
        if (titleInner == null) {
          break missingId;
        }
  
        return new NewLocalplayTitlebarBinding((RelativeLayout) rootView, appname, backButton,
            customtitlebar, refreshButton, refreshProgress, titleInner);
      }
      // Maps the numeric id to its resource name for the error text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
