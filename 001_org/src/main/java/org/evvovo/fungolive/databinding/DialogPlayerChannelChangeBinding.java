/*
 * Binds the dialog_player_channel_change layout: two RecyclerViews and a TextView become public
 * final fields, with a FrameLayout root. inflate creates the tree and always routes through bind,
 * which does the ID lookups and fails fast if any view is absent. Callers typically set adapters
 * on rvChannel and rvList and a click handler on tvBack, then show getRoot. Because bind checks
 * every view before construction, the fields can be used without null checks.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class DialogPlayerChannelChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBack;

  /**
   * Only bind calls this, passing views it has already verified as present.
   */
  private DialogPlayerChannelChangeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvChannel, @NonNull RecyclerView rvList, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.rvChannel = rvChannel;
    this.rvList = rvList;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerChannelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerChannelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. A true attachToParent with a null parent throws
    // when addView is reached.
    View root = inflater.inflate(R.layout.dialog_player_channel_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerChannelChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: rv_channel, rv_list, then tv_back. The first ID that resolves
    // to null is the one reported, even if later ones are also absent. id is updated before each
    // lookup, so after a break it holds exactly that failing ID.
    missingId: {
      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a FrameLayout raises
      // ClassCastException.
      return new DialogPlayerChannelChangeBinding((FrameLayout) rootView, rvChannel, rvList,
          tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
