/*
 * Wraps the today_aspect_item layout, a RelativeLayout root with twelve required children. They
 * include text views, image views, several RelativeLayout buttons, a LinearLayout button area and
 * a Rectangle3p4Layout from the danmaku view package. inflate creates the tree, attaches it to a
 * parent only when asked, and hands the root to bind. bind checks the children one at a time and
 * builds the holder only once all twelve are found. A single missing child aborts the whole bind,
 * so the binding can only be built from a layout that contains all of them.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.Rectangle3p4Layout;

public final class TodayAspectItemBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it narrowed to RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView info;

  /**
   * moreBtn, orderBtn and shareBtn are declared as RelativeLayout, not Button. The layout must use
   * that class under those ids, or the cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout moreBtn;

  @NonNull
  public final RelativeLayout orderBtn;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView programName;

  /**
   * Typed as the custom Rectangle3p4Layout, so the layout must declare this exact class or a
   * subclass under rectanglearea.
   */
  @NonNull
  public final Rectangle3p4Layout rectanglearea;

  @NonNull
  public final RelativeLayout shareBtn;

  @NonNull
  public final RelativeLayout topArea;

  @NonNull
  public final ImageView tvIcon;

  /**
   * Only bind calls this constructor, after all twelve lookups have returned views, so no field of
   * a built binding is null.
   */
  private TodayAspectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonArea, @NonNull TextView channelName, @NonNull TextView info,
      @NonNull RelativeLayout moreBtn, @NonNull RelativeLayout orderBtn,
      @NonNull TextView orderText, @NonNull ImageView pic, @NonNull TextView programName,
      @NonNull Rectangle3p4Layout rectanglearea, @NonNull RelativeLayout shareBtn,
      @NonNull RelativeLayout topArea, @NonNull ImageView tvIcon) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.channelName = channelName;
    this.info = info;
    this.moreBtn = moreBtn;
    this.orderBtn = orderBtn;
    this.orderText = orderText;
    this.pic = pic;
    this.programName = programName;
    this.rectanglearea = rectanglearea;
    this.shareBtn = shareBtn;
    this.topArea = topArea;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayAspectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped, so the caller must give params
    // when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayAspectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can still create layout params of the
    // parent's type. The view is added on the next line only on request, and a true flag then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.today_aspect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayAspectItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.button_area;
      // The twelve lookups run in the order of the field declarations. If several children are
      // missing, only the first in that order is reported.
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.more_btn;
      RelativeLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.order_btn;
      RelativeLayout orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.rectanglearea;
      // A view with this id whose class is not a Rectangle3p4Layout passes the null check but
      // throws ClassCastException on this assignment.
      Rectangle3p4Layout rectanglearea = ViewBindings.findChildViewById(rootView, id);
      if (rectanglearea == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RelativeLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.top_area;
      RelativeLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      // This lookup is last. If tv_icon alone is missing, eleven lookups succeed first and the
      // message then names tv_icon.
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found, so a wrong root
      // class shows up after all twelve lookups.
      return new TodayAspectItemBinding((RelativeLayout) rootView, buttonArea, channelName, info,
          moreBtn, orderBtn, orderText, pic, programName, rectanglearea, shareBtn, topArea, tvIcon);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so the message
    // says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
