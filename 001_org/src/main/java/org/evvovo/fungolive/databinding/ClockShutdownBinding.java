/*
 * Binds the shutdown-clock layout: a RelativeLayout root with a divider image, a clock area, a
 * switcher image, two text views, a ListView of times and a title area. Creation goes through
 * inflate or straight to bind, and both end with bind checking each required child in a fixed
 * order. Among the fields, only clockRl is taken from the root without a lookup, so it and getRoot
 * return the same object. Any other missing child makes bind throw before an instance exists.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class ClockShutdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumDevider1;

  @NonNull
  public final RelativeLayout clockArea;

  @NonNull
  public final RelativeLayout clockRl;

  @NonNull
  public final ImageView clockSwitcher;

  @NonNull
  public final TextView clockTime;

  @NonNull
  public final TextView clockTitle;

  @NonNull
  public final ListView timeList;

  @NonNull
  public final RelativeLayout titleArea;

  private ClockShutdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumDevider1, @NonNull RelativeLayout clockArea,
      @NonNull RelativeLayout clockRl, @NonNull ImageView clockSwitcher,
      @NonNull TextView clockTime, @NonNull TextView clockTitle, @NonNull ListView timeList,
      @NonNull RelativeLayout titleArea) {
    this.rootView = rootView;
    this.albumDevider1 = albumDevider1;
    this.clockArea = clockArea;
    this.clockRl = clockRl;
    this.clockSwitcher = clockSwitcher;
    this.clockTime = clockTime;
    this.clockTitle = clockTitle;
    this.timeList = timeList;
    this.titleArea = titleArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the attach happens below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.clock_shutdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockShutdownBinding bind(@NonNull View rootView) {
    int id;
    // Each required child sets id first and breaks out on null, so the error names the first child
    // missing in the order album_devider1, clock_area, clock_switcher, clock_time, clock_title,
    // time_list, title_area.
    missingId: {
      id = R.id.album_devider1;
      ImageView albumDevider1 = ViewBindings.findChildViewById(rootView, id);
      if (albumDevider1 == null) {
        break missingId;
      }

      id = R.id.clock_area;
      RelativeLayout clockArea = ViewBindings.findChildViewById(rootView, id);
      if (clockArea == null) {
        break missingId;
      }

      // clockRl is the root itself, cast rather than searched, so it can never be missing. id is
      // not touched here, and the next step sets it again before its own lookup, so the error
      // still names the right view.
      RelativeLayout clockRl = (RelativeLayout) rootView;

      id = R.id.clock_switcher;
      ImageView clockSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (clockSwitcher == null) {
        break missingId;
      }

      id = R.id.clock_time;
      TextView clockTime = ViewBindings.findChildViewById(rootView, id);
      if (clockTime == null) {
        break missingId;
      }

      id = R.id.clock_title;
      TextView clockTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockTitle == null) {
        break missingId;
      }

      id = R.id.time_list;
      ListView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.title_area;
      RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clockRl. A root that is not a
      // RelativeLayout already fails at the earlier clockRl cast with ClassCastException.
      return new ClockShutdownBinding((RelativeLayout) rootView, albumDevider1, clockArea, clockRl,
          clockSwitcher, clockTime, clockTitle, timeList, titleArea);
    }
    // Looks up the full resource name of the failing id. For example, if only time_list is absent,
    // the message ends with a name of the form package:id/time_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
