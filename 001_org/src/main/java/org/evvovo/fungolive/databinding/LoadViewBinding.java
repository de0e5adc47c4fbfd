/*
 * Holds typed references to the views of the load_view layout. The inflate overloads build the
 * view tree and hand its root to bind, which looks up seven required children by id. Only when all
 * seven are found does it wrap them together with the FrameLayout root. A missing child stops
 * construction with a NullPointerException naming that id, so callers either get every field
 * filled or no object at all.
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
import org.evvovo.v3.view.loadding.ShapeLoadingView;

/**
 * View binding for the {@code load_view} layout.
 *
 */

 public final class LoadViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every public field here, this is set once by the constructor from a lookup in bind and
     * is never null afterwards, because bind throws rather than pass a null on.
     */
    @NonNull
    public final RelativeLayout animLl;

    @NonNull
    public final RelativeLayout emptyLl;

    @NonNull
    public final ImageView indication;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView promptTV;

    @NonNull
    public final ShapeLoadingView shapeLoadingView;

    @NonNull
    public final TextView tvEmpty;

    private LoadViewBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout animLl,
        @NonNull RelativeLayout emptyLl, @NonNull ImageView indication,
        @NonNull ImageView ivEmpty, @NonNull TextView promptTV,
        @NonNull ShapeLoadingView shapeLoadingView, @NonNull TextView tvEmpty) {
      this.rootView = rootView;
      this.animLl = animLl;
      this.emptyLl = emptyLl;
      this.indication = indication;
      this.ivEmpty = ivEmpty;
      this.promptTV = promptTV;
      this.shapeLoadingView = shapeLoadingView;
      this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static LoadViewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no layout params from a container and is left
      // detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the layout's root attributes are resolved against it;
      // attaching is done separately by addView below, so attachToParent true needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.load_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static LoadViewBinding bind(@NonNull View rootView) {
      int id;
      // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
      // labelled block, id still holds the id that failed; only the first missing view in this
      // fixed order is reported.
      missingId: {
        id = R.id.anim_ll;
        RelativeLayout animLl = ViewBindings.findChildViewById(rootView, id);
        if (animLl == null) {
          break missingId;
        }

        id = R.id.empty_ll;
        RelativeLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
        if (emptyLl == null) {
          break missingId;
        }

        id = R.id.indication;
        ImageView indication = ViewBindings.findChildViewById(rootView, id);
        if (indication == null) {
          break missingId;
        }

        id = R.id.iv_empty;
        ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
        if (ivEmpty == null) {
          break missingId;
        }

        id = R.id.promptTV;
        TextView promptTV = ViewBindings.findChildViewById(rootView, id);
        if (promptTV == null) {
          break missingId;
        }

        id = R.id.shapeLoadingView;
        ShapeLoadingView shapeLoadingView = ViewBindings.findChildViewById(rootView, id);
        if (shapeLoadingView == null) {
          break missingId;
        }

        id = R.id.tv_empty;
        TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
        if (tvEmpty == null) {
          break missingId;
        }

        // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
        // given root is not a FrameLayout.
        return new LoadViewBinding((FrameLayout) rootView, animLl, emptyLl, indication, ivEmpty,
            promptTV, shapeLoadingView, tvEmpty);
      }
      // Turns the numeric id into its full resource name (package:type/entry) so the error message
      // is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
