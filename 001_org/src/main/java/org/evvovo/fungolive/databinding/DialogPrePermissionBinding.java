/*
 * Binds dialog_pre_permission, exposing a LinearLayout root, the svNext view and a TextView
 * tvContent. inflate builds the tree and delegates to bind. bind resolves both children by ID and
 * throws a NullPointerException naming the first one it cannot find. A caller sets text on
 * tvContent and a click listener on svNext, then shows getRoot; the fields are non-null once bind
 * returns.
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

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

/**
 * Binding for dialog_pre_permission; svNext is the ShapeView from org.evvovo.common.widget.
 */
public final class DialogPrePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView svNext;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the single place that constructs a binding once both views are known to
   * exist.
   */
  private DialogPrePermissionBinding(@NonNull LinearLayout rootView, @NonNull ShapeView svNext,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.svNext = svNext;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attaching is an explicit addView step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pre_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrePermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // sv_next is checked before tv_content. If both are absent, only sv_next appears in the
    // message, because id is set just before each lookup and the block exits on the first null.
    missingId: {
      id = R.id.sv_next;
      ShapeView svNext = ViewBindings.findChildViewById(rootView, id);
      if (svNext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogPrePermissionBinding((LinearLayout) rootView, svNext, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
