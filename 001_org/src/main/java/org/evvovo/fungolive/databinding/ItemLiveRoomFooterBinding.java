/*
 * Binds the item_live_room_footer layout, a LinearLayout root with one TextView child held in
 * footer. inflate produces the root and passes it to bind. bind finds the TextView by id and
 * throws NullPointerException naming the id when that view is absent.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ItemLiveRoomFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footer;

  private ItemLiveRoomFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView footer) {
    this.rootView = rootView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the row itself. Attaching,
    // when requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_room_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomFooterBinding bind(@NonNull View rootView) {
    // The search covers only views below the root, so the root itself can never match R.id.footer.
    TextView footer = ViewBindings.findChildViewById(rootView, R.id.footer);
    if (footer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.footer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout; any other root type fails here with ClassCastException.
    return new ItemLiveRoomFooterBinding((LinearLayout) rootView, footer);
  }
}
