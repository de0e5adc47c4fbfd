/*
 * Binds a list item layout with a RelativeLayout root and thirteen public views, one of which,
 * layoutItem, is the root itself. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up the twelve real children in field order and returns a binding only if every one is
 * present. Otherwise it throws a NullPointerException naming the first missing id. Children of the
 * ProcessView and LabelImageView classes from other packages are required alongside the standard
 * views. All fields are final and are set once in the private constructor.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.evvovo.v3.view.LabelImageView;
import org.melvetor.danmaku.view.ProcessView;

public final class SpecialChannelListItemBinding implements ViewBinding {
  /**
   * This holds the same object as layoutItem, because bind assigns both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryPlayicon;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * This is the root itself, not a separate child, so code that changes it is changing the whole
   * item.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout picview;

  @NonNull
  public final TextView playTimes;

  @NonNull
  public final ProcessView process;

  @NonNull
  public final ImageView programChGridTag;

  @NonNull
  public final LabelImageView programScreenshot;

  @NonNull
  public final ImageView rankFlag;

  /**
   * Declared as a plain View, so any view class with the top_line id is accepted.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout tvnamearea;

  private SpecialChannelListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryPlayicon, @NonNull TextView eventName,
      @NonNull FrameLayout layoutAd, @NonNull RelativeLayout layoutItem,
      @NonNull RelativeLayout picview, @NonNull TextView playTimes, @NonNull ProcessView process,
      @NonNull ImageView programChGridTag, @NonNull LabelImageView programScreenshot,
      @NonNull ImageView rankFlag, @NonNull View topLine, @NonNull TextView tvName,
      @NonNull RelativeLayout tvnamearea) {
    this.rootView = rootView;
    this.categoryPlayicon = categoryPlayicon;
    this.eventName = eventName;
    this.layoutAd = layoutAd;
    this.layoutItem = layoutItem;
    this.picview = picview;
    this.playTimes = playTimes;
    this.process = process;
    this.programChGridTag = programChGridTag;
    this.programScreenshot = programScreenshot;
    this.rankFlag = rankFlag;
    this.topLine = topLine;
    this.tvName = tvName;
    this.tvnamearea = tvnamearea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the parent only provides layout params. When attachToParent is
    // true, addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.special_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialChannelListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in field order and stop at the first failure. For example, if both
    // event_name and tv_name are missing, only event_name is reported.
    missingId: {
      id = R.id.category_playicon;
      // The generic return is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-id path.
      ImageView categoryPlayicon = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlayicon == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only the views below the root
      // and cannot return the root for its own id. id still holds R.id.layout_ad here, but this
      // step cannot break out.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.picview;
      RelativeLayout picview = ViewBindings.findChildViewById(rootView, id);
      if (picview == null) {
        break missingId;
      }

      id = R.id.play_times;
      TextView playTimes = ViewBindings.findChildViewById(rootView, id);
      if (playTimes == null) {
        break missingId;
      }

      id = R.id.process;
      // A view with this id must be a ProcessView, or the implicit cast fails. The same holds for
      // the LabelImageView looked up below.
      ProcessView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.program_ch_grid_tag;
      ImageView programChGridTag = ViewBindings.findChildViewById(rootView, id);
      if (programChGridTag == null) {
        break missingId;
      }

      id = R.id.program_screenshot;
      LabelImageView programScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (programScreenshot == null) {
        break missingId;
      }

      id = R.id.rank_flag;
      ImageView rankFlag = ViewBindings.findChildViewById(rootView, id);
      if (rankFlag == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvnamearea;
      RelativeLayout tvnamearea = ViewBindings.findChildViewById(rootView, id);
      if (tvnamearea == null) {
        break missingId;
      }

      // The root is cast again here. Together with the earlier cast, both rootView and layoutItem
      // hold the same RelativeLayout.
      return new SpecialChannelListItemBinding((RelativeLayout) rootView, categoryPlayicon,
          eventName, layoutAd, layoutItem, picview, playTimes, process, programChGridTag,
          programScreenshot, rankFlag, topLine, tvName, tvnamearea);
    }
    // id holds the value from the lookup that failed, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
