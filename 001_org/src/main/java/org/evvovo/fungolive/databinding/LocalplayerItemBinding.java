/*
 * Gives typed access to the views of one localplayer_item row. The inflate overloads build the
 * RelativeLayout tree and delegate to bind, which looks up five children by id and wraps them with
 * the root. Lookups stop at the first missing view, whose resource name goes into a
 * NullPointerException, so a returned binding always has every field set. Fields are final and
 * public, so callers read them directly and never replace them.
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
 * View binding for the {@code localplayer_item} layout.
 *
 */

 public final class LocalplayerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
  
    /**
     * picarea is a RelativeLayout found inside the root and is a separate object from rootView
     * itself.
     */
    @NonNull
    public final RelativeLayout picarea;
  
    @NonNull
    public final ImageView videoImg;
  
    @NonNull
    public final TextView videoSize;
  
    @NonNull
    public final TextView videoTime;
  
    @NonNull
    public final TextView videoTitle;
  
    private LocalplayerItemBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout picarea, @NonNull ImageView videoImg,
        @NonNull TextView videoSize, @NonNull TextView videoTime, @NonNull TextView videoTitle) {
      this.rootView = rootView;
      this.picarea = picarea;
      this.videoImg = videoImg;
      this.videoSize = videoSize;
      this.videoTime = videoTime;
      this.videoTitle = videoTitle;
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static LocalplayerItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static LocalplayerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params during inflation; addView below does the attaching,
      // so passing true with a null parent fails there.
      View root = inflater.inflate(R.layout.localplayer_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static LocalplayerItemBinding bind(@NonNull View rootView) {
      int id;
      // The labelled block and the shared id variable replace a chain of separate throws: every
      // null check breaks to the same error path, which reads id to know which lookup failed.
      missingId: {
        id = R.id.picarea;
        RelativeLayout picarea = ViewBindings.findChildViewById(rootView, id);
        if (picarea == null) {
          break missingId;
        }
  
        id = R.id.video_img;
        ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
        if (videoImg == null) {
          break missingId;
        }
  
        id = R.id.video_size;
        TextView videoSize = ViewBindings.findChildViewById(rootView, id);
        if (videoSize == null) {
          break missingId;
        }
  
        id = R.id.video_time;
        TextView videoTime = ViewBindings.findChildViewById(rootView, id);
        if (videoTime == null) {
          break missingId;
        }
  
        id = R.id.video_title;
        TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
        if (videoTitle == null) {
          break missingId;
        }
  
        // All five lookups succeeded; the root is cast to RelativeLayout, which throws
        // ClassCastException for any other root type.
        return new LocalplayerItemBinding((RelativeLayout) rootView, picarea, videoImg, videoSize,
            videoTime, videoTitle);
      }
      // getResourceName yields the full package:type/entry name, for instance for R.id.video_time,
      // instead of the bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
