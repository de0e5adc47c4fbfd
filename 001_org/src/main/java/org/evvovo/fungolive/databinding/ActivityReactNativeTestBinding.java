/*
 * Holds typed references to the views of the activity_react_native_test layout. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up six required children by id
 * and throws at the first one it cannot find. It is the only caller of the private constructor, so
 * every instance holds a non-null root and non-null children.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.evvovo.fungolive.R;

public final class ActivityReactNativeTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TagFlowLayout flowHistoryTags;

  @NonNull
  public final FrameLayout frameAdLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvTip;

  private ActivityReactNativeTestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInput, @NonNull TagFlowLayout flowHistoryTags,
      @NonNull FrameLayout frameAdLayout, @NonNull ImageView ivHead,
      @NonNull LinearLayout llAction, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.flowHistoryTags = flowHistoryTags;
    this.frameAdLayout = frameAdLayout;
    this.ivHead = ivHead;
    this.llAction = llAction;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReactNativeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactNativeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent, not the new root,
    // when it attaches, and bind needs the root. The parent still supplies layout params; addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_react_native_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactNativeTestBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below, and the first null leaves this block. When all six are
    // found, the block returns and the throw after it is never reached.
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.flow_history_tags;
      TagFlowLayout flowHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (flowHistoryTags == null) {
        break missingId;
      }

      id = R.id.frame_ad_layout;
      FrameLayout frameAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameAdLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReactNativeTestBinding((LinearLayout) rootView, editInput,
          flowHistoryTags, frameAdLayout, ivHead, llAction, tvTip);
    }
    // id still holds the lookup that failed. If tv_tip is absent, the message ends with a name of
    // the form package:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
