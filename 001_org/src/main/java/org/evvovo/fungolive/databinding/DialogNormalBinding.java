/*
 * Turns the dialog_normal layout into an object with typed final fields for a LinearLayout root,
 * six TextViews and four plain Views. inflate produces the root and delegates to bind. bind
 * resolves the ten children one after another and fails on the first absent one, so the private
 * constructor is reached only when all ten were found. Callers can therefore read the fields
 * without null checks once they hold an instance.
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

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlgNormalTvCenter;

  @NonNull
  public final TextView dlgNormalTvFirstContent;

  @NonNull
  public final TextView dlgNormalTvLeft;

  @NonNull
  public final TextView dlgNormalTvRight;

  @NonNull
  public final TextView dlgNormalTvSecondContent;

  @NonNull
  public final TextView dlgNormalTvTitle;

  /**
   * The four interval views are held only as View, so a caller that needs a subtype must cast them
   * itself.
   */
  @NonNull
  public final View dlgNormalViewInterval0;

  @NonNull
  public final View dlgNormalViewInterval1;

  @NonNull
  public final View dlgNormalViewInterval2;

  @NonNull
  public final View dlgNormalViewInterval3;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference as given,
   * which makes the fields aliases of views inside the root's tree.
   */
  private DialogNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlgNormalTvCenter, @NonNull TextView dlgNormalTvFirstContent,
      @NonNull TextView dlgNormalTvLeft, @NonNull TextView dlgNormalTvRight,
      @NonNull TextView dlgNormalTvSecondContent, @NonNull TextView dlgNormalTvTitle,
      @NonNull View dlgNormalViewInterval0, @NonNull View dlgNormalViewInterval1,
      @NonNull View dlgNormalViewInterval2, @NonNull View dlgNormalViewInterval3) {
    this.rootView = rootView;
    this.dlgNormalTvCenter = dlgNormalTvCenter;
    this.dlgNormalTvFirstContent = dlgNormalTvFirstContent;
    this.dlgNormalTvLeft = dlgNormalTvLeft;
    this.dlgNormalTvRight = dlgNormalTvRight;
    this.dlgNormalTvSecondContent = dlgNormalTvSecondContent;
    this.dlgNormalTvTitle = dlgNormalTvTitle;
    this.dlgNormalViewInterval0 = dlgNormalViewInterval0;
    this.dlgNormalViewInterval1 = dlgNormalViewInterval1;
    this.dlgNormalViewInterval2 = dlgNormalViewInterval2;
    this.dlgNormalViewInterval3 = dlgNormalViewInterval3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching: the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view equal to the layout root, while
    // passing parent still lets the inflater create fitting layout params. addView then attaches
    // the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each assigns id first, so the thrown message names the
    // earliest missing view. For example, if both dlg_normal_tv_left and dlg_normal_view_interval2
    // are absent, only dlg_normal_tv_left is reported.
    missingId: {
      id = R.id.dlg_normal_tv_center;
      TextView dlgNormalTvCenter = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalTvCenter == null) {
        break missingId;
      }

      id = R.id.dlg_normal_tv_first_content;
      TextView dlgNormalTvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalTvFirstContent == null) {
        break missingId;
      }

      id = R.id.dlg_normal_tv_left;
      TextView dlgNormalTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalTvLeft == null) {
        break missingId;
      }

      id = R.id.dlg_normal_tv_right;
      TextView dlgNormalTvRight = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalTvRight == null) {
        break missingId;
      }

      id = R.id.dlg_normal_tv_second_content;
      TextView dlgNormalTvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalTvSecondContent == null) {
        break missingId;
      }

      id = R.id.dlg_normal_tv_title;
      TextView dlgNormalTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalTvTitle == null) {
        break missingId;
      }

      id = R.id.dlg_normal_view_interval0;
      View dlgNormalViewInterval0 = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalViewInterval0 == null) {
        break missingId;
      }

      id = R.id.dlg_normal_view_interval1;
      View dlgNormalViewInterval1 = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalViewInterval1 == null) {
        break missingId;
      }

      id = R.id.dlg_normal_view_interval2;
      View dlgNormalViewInterval2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalViewInterval2 == null) {
        break missingId;
      }

      id = R.id.dlg_normal_view_interval3;
      View dlgNormalViewInterval3 = ViewBindings.findChildViewById(rootView, id);
      if (dlgNormalViewInterval3 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups succeed. A root of the wrong
      // type that is also missing a child therefore reports the missing child, not a
      // ClassCastException.
      return new DialogNormalBinding((LinearLayout) rootView, dlgNormalTvCenter,
          dlgNormalTvFirstContent, dlgNormalTvLeft, dlgNormalTvRight, dlgNormalTvSecondContent,
          dlgNormalTvTitle, dlgNormalViewInterval0, dlgNormalViewInterval1, dlgNormalViewInterval2,
          dlgNormalViewInterval3);
    }
    // getResourceName turns the integer ID into a full resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
