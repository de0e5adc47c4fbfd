/*
 * Binds the localplayer_folder_item layout: inflate creates the RelativeLayout tree and passes it
 * to bind. Bind fetches the folder_icon, folder_name and video_count children in that order and
 * builds the binding only if all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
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
 * View binding for the {@code localplayer_folder_item} layout.
 *
 */

 public final class LocalplayerFolderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
  
    @NonNull
    public final ImageView folderIcon;
  
    @NonNull
    public final TextView folderName;
  
    @NonNull
    public final TextView videoCount;
  
    private LocalplayerFolderItemBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView folderIcon, @NonNull TextView folderName, @NonNull TextView videoCount) {
      this.rootView = rootView;
      this.folderIcon = folderIcon;
      this.folderName = folderName;
      this.videoCount = videoCount;
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static LocalplayerFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience overload with no parent and no attaching, so the root comes back detached.
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static LocalplayerFolderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is never forwarded to the inflater; addView below does the attaching, which
      // needs parent to be non-null when the flag is true.
      View root = inflater.inflate(R.layout.localplayer_folder_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static LocalplayerFolderItemBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup first stores its id, so a break leaves id pointing at the view that was not
      // found; for example, if folder_name is absent, folder_icon has passed and id equals
      // R.id.folder_name at the throw.
      missingId: {
        id = R.id.folder_icon;
        ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
        if (folderIcon == null) {
          break missingId;
        }
  
        id = R.id.folder_name;
        TextView folderName = ViewBindings.findChildViewById(rootView, id);
        if (folderName == null) {
          break missingId;
        }
  
        id = R.id.video_count;
        TextView videoCount = ViewBindings.findChildViewById(rootView, id);
        if (videoCount == null) {
          break missingId;
        }
  
        // The root is cast, not looked up; a root that is not a RelativeLayout throws
        // ClassCastException here.
        return new LocalplayerFolderItemBinding((RelativeLayout) rootView, folderIcon, folderName,
            videoCount);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
