/*
 * Binds the area selection dialog: a RelativeLayout root holding a ListView and a LinearLayout
 * container. bind looks up the two children. It then reuses the root itself as dialogView, so
 * dialogView and getRoot return the same object. A missing child leads to a NullPointerException
 * naming its id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * The binding class for the dialog_area_selete.xml layout file.<br></br>
 */
@SuppressWarnings("all")
public final class DialogAreaSeleteBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView areaLv;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * This is the same instance as rootView. bind takes it from the root argument rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout dialogView;

  private DialogAreaSeleteBinding(@NonNull RelativeLayout rootView, @NonNull ListView areaLv,
      @NonNull LinearLayout contentLl, @NonNull RelativeLayout dialogView) {
    this.rootView = rootView;
    this.areaLv = areaLv;
    this.contentLl = contentLl;
    this.dialogView = dialogView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaSeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaSeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_area_selete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaSeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root. That is why the root's own
      // view is taken directly below instead of being looked up.
      id = R.id.area_lv;
      ListView areaLv = ViewBindings.findChildViewById(rootView, id);
      if (areaLv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps content_ll, but no break follows. A root that is not a
      // RelativeLayout throws ClassCastException on this cast rather than the missing-view error.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      return new DialogAreaSeleteBinding((RelativeLayout) rootView, areaLv, contentLl, dialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
