/*
 * Holds typed references to the views of the dialog_danma_report layout, whose root must be a
 * CardView. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order and passes all sixteen views, root included, to the
 * private constructor. The first child it cannot find ends the lookup with a NullPointerException
 * naming that id. Every field is final and set once, so a binding keeps the views it was built
 * with and never searches the tree again.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;
import org.evvovo.v5.view.FocusedTextView;
import org.evvovo.v5.view.radiogrouplib.NestedRadioGroup;
import org.evvovo.v5.view.radiogrouplib.NestedRadioLayout;

public final class DialogDanmaReportBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView to match the cast in bind; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedRadioGroup nrgReport;

  /**
   * nrlReport1 through nrlReport9 are nine separate fields rather than an array, so code that acts
   * on every option must name each one.
   */
  @NonNull
  public final NestedRadioLayout nrlReport1;

  @NonNull
  public final NestedRadioLayout nrlReport2;

  @NonNull
  public final NestedRadioLayout nrlReport3;

  @NonNull
  public final NestedRadioLayout nrlReport4;

  @NonNull
  public final NestedRadioLayout nrlReport5;

  @NonNull
  public final NestedRadioLayout nrlReport6;

  @NonNull
  public final NestedRadioLayout nrlReport7;

  @NonNull
  public final NestedRadioLayout nrlReport8;

  @NonNull
  public final NestedRadioLayout nrlReport9;

  @NonNull
  public final ShapeLinearLayout sllDanmaReportBg;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final FocusedTextView tvContent;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DialogDanmaReportBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull NestedRadioGroup nrgReport, @NonNull NestedRadioLayout nrlReport1,
      @NonNull NestedRadioLayout nrlReport2, @NonNull NestedRadioLayout nrlReport3,
      @NonNull NestedRadioLayout nrlReport4, @NonNull NestedRadioLayout nrlReport5,
      @NonNull NestedRadioLayout nrlReport6, @NonNull NestedRadioLayout nrlReport7,
      @NonNull NestedRadioLayout nrlReport8, @NonNull NestedRadioLayout nrlReport9,
      @NonNull ShapeLinearLayout sllDanmaReportBg, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvCommit, @NonNull FocusedTextView tvContent) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.nrgReport = nrgReport;
    this.nrlReport1 = nrlReport1;
    this.nrlReport2 = nrlReport2;
    this.nrlReport3 = nrlReport3;
    this.nrlReport4 = nrlReport4;
    this.nrlReport5 = nrlReport5;
    this.nrlReport6 = nrlReport6;
    this.nrlReport7 = nrlReport7;
    this.nrlReport8 = nrlReport8;
    this.nrlReport9 = nrlReport9;
    this.sllDanmaReportBg = sllDanmaReportBg;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDanmaReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDanmaReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets the inflater build layout params from parent, while
    // attaching stays with the addView below. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_danma_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDanmaReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if guideline is found but nrgReport is not, id holds R.id.nrgReport when the block
    // ends, and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nrgReport;
      NestedRadioGroup nrgReport = ViewBindings.findChildViewById(rootView, id);
      if (nrgReport == null) {
        break missingId;
      }

      id = R.id.nrlReport1;
      NestedRadioLayout nrlReport1 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport1 == null) {
        break missingId;
      }

      id = R.id.nrlReport2;
      NestedRadioLayout nrlReport2 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport2 == null) {
        break missingId;
      }

      id = R.id.nrlReport3;
      NestedRadioLayout nrlReport3 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport3 == null) {
        break missingId;
      }

      id = R.id.nrlReport4;
      NestedRadioLayout nrlReport4 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport4 == null) {
        break missingId;
      }

      id = R.id.nrlReport5;
      NestedRadioLayout nrlReport5 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport5 == null) {
        break missingId;
      }

      id = R.id.nrlReport6;
      NestedRadioLayout nrlReport6 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport6 == null) {
        break missingId;
      }

      id = R.id.nrlReport7;
      NestedRadioLayout nrlReport7 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport7 == null) {
        break missingId;
      }

      id = R.id.nrlReport8;
      NestedRadioLayout nrlReport8 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport8 == null) {
        break missingId;
      }

      id = R.id.nrlReport9;
      NestedRadioLayout nrlReport9 = ViewBindings.findChildViewById(rootView, id);
      if (nrlReport9 == null) {
        break missingId;
      }

      id = R.id.sllDanmaReportBg;
      ShapeLinearLayout sllDanmaReportBg = ViewBindings.findChildViewById(rootView, id);
      if (sllDanmaReportBg == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FocusedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; because the cast comes last, a root of the
      // wrong type is reported only when every child exists.
      return new DialogDanmaReportBinding((CardView) rootView, guideline, nrgReport, nrlReport1,
          nrlReport2, nrlReport3, nrlReport4, nrlReport5, nrlReport6, nrlReport7, nrlReport8,
          nrlReport9, sllDanmaReportBg, tvCancel, tvCommit, tvContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
