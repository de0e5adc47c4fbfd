/*
 * Binds the custom_list_window layout: a RelativeLayout root with an empty ProgressBar, album and
 * source areas that each have a divider ImageView and a ListView, and the popAlbumNum and
 * popAlbumTitle TextViews. inflate builds the tree and passes its root to bind. bind finds the
 * nine child views by id in field order and builds the binding once all are present, otherwise it
 * throws naming the first absent id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class CustomListWindowBinding implements ViewBinding {
  /**
   * The root RelativeLayout returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final RelativeLayout popAlbumArea;

  @NonNull
  public final ImageView popAlbumDevider;

  @NonNull
  public final ListView popAlbumList;

  @NonNull
  public final TextView popAlbumNum;

  @NonNull
  public final TextView popAlbumTitle;

  @NonNull
  public final RelativeLayout popSourceArea;

  @NonNull
  public final ImageView popSourceDevider;

  @NonNull
  public final ListView popSourceList;

  /**
   * Not a child view: bind assigns the cast root here, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout windowRl;

  /**
   * Stores the views found by bind; the constructor is private, so instances come only from bind.
   */
  private CustomListWindowBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar empty,
      @NonNull RelativeLayout popAlbumArea, @NonNull ImageView popAlbumDevider,
      @NonNull ListView popAlbumList, @NonNull TextView popAlbumNum,
      @NonNull TextView popAlbumTitle, @NonNull RelativeLayout popSourceArea,
      @NonNull ImageView popSourceDevider, @NonNull ListView popSourceList,
      @NonNull RelativeLayout windowRl) {
    this.rootView = rootView;
    this.empty = empty;
    this.popAlbumArea = popAlbumArea;
    this.popAlbumDevider = popAlbumDevider;
    this.popAlbumList = popAlbumList;
    this.popAlbumNum = popAlbumNum;
    this.popAlbumTitle = popAlbumTitle;
    this.popSourceArea = popSourceArea;
    this.popSourceDevider = popSourceDevider;
    this.popSourceList = popSourceList;
    this.windowRl = windowRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.custom_list_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id set to that view's id, so if both lists were missing,
    // only pop_album_list, the earlier one, is named.
    missingId: {
      id = R.id.empty;
      // findChildViewById searches the views under rootView, so each id must belong to a
      // descendant rather than the root.
      ProgressBar empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.pop_album_area;
      RelativeLayout popAlbumArea = ViewBindings.findChildViewById(rootView, id);
      if (popAlbumArea == null) {
        break missingId;
      }

      id = R.id.pop_album_devider;
      ImageView popAlbumDevider = ViewBindings.findChildViewById(rootView, id);
      if (popAlbumDevider == null) {
        break missingId;
      }

      id = R.id.pop_album_list;
      ListView popAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (popAlbumList == null) {
        break missingId;
      }

      id = R.id.pop_album_num;
      TextView popAlbumNum = ViewBindings.findChildViewById(rootView, id);
      if (popAlbumNum == null) {
        break missingId;
      }

      id = R.id.pop_album_title;
      TextView popAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (popAlbumTitle == null) {
        break missingId;
      }

      id = R.id.pop_source_area;
      RelativeLayout popSourceArea = ViewBindings.findChildViewById(rootView, id);
      if (popSourceArea == null) {
        break missingId;
      }

      id = R.id.pop_source_devider;
      ImageView popSourceDevider = ViewBindings.findChildViewById(rootView, id);
      if (popSourceDevider == null) {
        break missingId;
      }

      id = R.id.pop_source_list;
      ListView popSourceList = ViewBindings.findChildViewById(rootView, id);
      if (popSourceList == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is reused, and the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout windowRl = (RelativeLayout) rootView;

      return new CustomListWindowBinding((RelativeLayout) rootView, empty, popAlbumArea,
          popAlbumDevider, popAlbumList, popAlbumNum, popAlbumTitle, popSourceArea, popSourceDevider,
          popSourceList, windowRl);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
