/*
 * Binds the item_player_bottom_event_danmu layout, whose root is a LinearLayoutCompat, to an
 * avatar image and a content text view. inflate produces the root, and bind finds both children by
 * ID. bind throws if either child is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.RoundImageView;

public final class ItemPlayerBottomEventDanmuBinding implements ViewBinding {
  /**
   * Root typed as LinearLayoutCompat; bind casts to that type, so the layout's root element must
   * match it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemPlayerBottomEventDanmuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundImageView rivAvatar, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomEventDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomEventDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the parent only provides layout params; addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_player_bottom_event_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomEventDanmuBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // rivAvatar is checked first, so if both views are absent the message names rivAvatar.
    missingId: {
      id = R.id.rivAvatar;
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both lookups passed; the root cast happens only now, so a wrong root type surfaces after
      // the child checks.
      return new ItemPlayerBottomEventDanmuBinding((LinearLayoutCompat) rootView, rivAvatar,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
