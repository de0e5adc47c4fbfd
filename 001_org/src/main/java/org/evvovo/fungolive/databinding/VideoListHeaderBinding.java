/*
 * Binds a header layout whose root is a Rectangle9p16Layout. The root holds a ViewPager, a title
 * TextView, a RelativeLayout, a LinearLayout and five plain Views, vDot0 to vDot4. bind resolves
 * all nine children in a fixed order and builds the binding only if every one is present;
 * otherwise it throws with the resource name of the first absent id. Both inflate overloads
 * inflate without attaching, add the root to a parent if asked, and then call bind, so the bound
 * fields are the same whichever entry point is used.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.Rectangle9p16Layout;

public final class VideoListHeaderBinding implements ViewBinding {
  @NonNull
  private final Rectangle9p16Layout rootView;

  @NonNull
  public final LinearLayout dotList;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five dot fields are typed as View, so any view class under their ids is accepted. All five
   * are required, and a layout with fewer of them fails in bind.
   */
  @NonNull
  public final View vDot0;

  @NonNull
  public final View vDot1;

  @NonNull
  public final View vDot2;

  @NonNull
  public final View vDot3;

  @NonNull
  public final View vDot4;

  @NonNull
  public final RelativeLayout viewpagerTitleArea;

  /**
   * A view that is not a ViewPager under R.id.vp throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final ViewPager vp;

  private VideoListHeaderBinding(@NonNull Rectangle9p16Layout rootView,
      @NonNull LinearLayout dotList, @NonNull TextView tvTitle, @NonNull View vDot0,
      @NonNull View vDot1, @NonNull View vDot2, @NonNull View vDot3, @NonNull View vDot4,
      @NonNull RelativeLayout viewpagerTitleArea, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.dotList = dotList;
    this.tvTitle = tvTitle;
    this.vDot0 = vDot0;
    this.vDot1 = vDot1;
    this.vDot2 = vDot2;
    this.vDot3 = vDot3;
    this.vDot4 = vDot4;
    this.viewpagerTitleArea = viewpagerTitleArea;
    this.vp = vp;
  }

  @Override
  @NonNull
  public Rectangle9p16Layout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.video_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is dot_list, tv_title, v_dot0 to v_dot4, viewpager_title_area, vp. If v_dot3 is
    // missing, id holds R.id.v_dot3 and the message ends in id/v_dot3. v_dot4,
    // viewpager_title_area and vp are then never looked up.
    missingId: {
      id = R.id.dot_list;
      LinearLayout dotList = ViewBindings.findChildViewById(rootView, id);
      if (dotList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dot0;
      View vDot0 = ViewBindings.findChildViewById(rootView, id);
      if (vDot0 == null) {
        break missingId;
      }

      id = R.id.v_dot1;
      View vDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vDot1 == null) {
        break missingId;
      }

      id = R.id.v_dot2;
      View vDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vDot2 == null) {
        break missingId;
      }

      id = R.id.v_dot3;
      View vDot3 = ViewBindings.findChildViewById(rootView, id);
      if (vDot3 == null) {
        break missingId;
      }

      id = R.id.v_dot4;
      View vDot4 = ViewBindings.findChildViewById(rootView, id);
      if (vDot4 == null) {
        break missingId;
      }

      id = R.id.viewpager_title_area;
      RelativeLayout viewpagerTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTitleArea == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a Rectangle9p16Layout, or this cast throws ClassCastException.
      return new VideoListHeaderBinding((Rectangle9p16Layout) rootView, dotList, tvTitle, vDot0,
          vDot1, vDot2, vDot3, vDot4, viewpagerTitleArea, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
