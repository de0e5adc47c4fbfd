/*
 * Binds the item_live_com layout, which has a RelativeLayout root, to a bottom divider View, an
 * inner RelativeLayout itemView, the imported CircleImageView photo and an EmojiconTextView for
 * content text. inflate builds the tree and calls bind, which resolves the four children in order
 * and throws naming the first missing id.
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

import com.rockerhieu.emojicon.EmojiconTextView;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.CircleImageView;

public final class ItemLiveComBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Found by R.id.item_view among the root's children, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final EmojiconTextView tvContent;

  private ItemLiveComBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout itemView, @NonNull CircleImageView ivPhoto,
      @NonNull EmojiconTextView tvContent) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemView = itemView;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching yields the item root with layout params based on the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveComBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported when that view is missing.
    int id;
    // Example: if item_view is missing, bottom_line has already been found, id is R.id.item_view
    // at the break, iv_photo and tv_content are skipped, and item_view is reported.
    missingId: {
      id = R.id.bottom_line;
      // bottomLine is taken as a plain View, so no cast can fail for it.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_view;
      RelativeLayout itemView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EmojiconTextView tvContent = (EmojiconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root and runs only after all four children were
      // found.
      return new ItemLiveComBinding((RelativeLayout) rootView, bottomLine, itemView, ivPhoto,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
