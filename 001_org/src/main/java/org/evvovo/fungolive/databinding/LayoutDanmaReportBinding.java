/*
 * Inflates or wraps the layout_danma_report layout and keeps direct references to its
 * LinearLayoutCompat root (also exposed as llDanmaReport) and fourteen required descendants. These
 * are an AppCompatImageView, a NestedRadioGroup, nine NestedRadioLayouts numbered 1 to 9, a
 * ShapeLinearLayout, a ShapeTextView and a FocusedTextView. Both inflate overloads pass through
 * bind, which looks up each descendant in a fixed order and throws on the first one it cannot
 * find. The constructor therefore only ever receives a full set of non-null views.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;
import org.evvovo.v5.view.FocusedTextView;
import org.evvovo.v5.view.radiogrouplib.NestedRadioGroup;
import org.evvovo.v5.view.radiogrouplib.NestedRadioLayout;

public final class LayoutDanmaReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayoutCompat llDanmaReport;

  @NonNull
  public final NestedRadioGroup nrgReport;

  /**
   * The nine nrlReport fields are separate views, each found by its own ID. bind does not check
   * how they sit inside nrgReport, only that every one exists somewhere under the root.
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
  public final ShapeTextView tvCommit;

  @NonNull
  public final FocusedTextView tvContent;

  /**
   * Stores the views as bind found them; the constructor is private so that no binding exists
   * without bind's checks having passed.
   */
  private LayoutDanmaReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayoutCompat llDanmaReport,
      @NonNull NestedRadioGroup nrgReport, @NonNull NestedRadioLayout nrlReport1,
      @NonNull NestedRadioLayout nrlReport2, @NonNull NestedRadioLayout nrlReport3,
      @NonNull NestedRadioLayout nrlReport4, @NonNull NestedRadioLayout nrlReport5,
      @NonNull NestedRadioLayout nrlReport6, @NonNull NestedRadioLayout nrlReport7,
      @NonNull NestedRadioLayout nrlReport8, @NonNull NestedRadioLayout nrlReport9,
      @NonNull ShapeLinearLayout sllDanmaReportBg, @NonNull ShapeTextView tvCommit,
      @NonNull FocusedTextView tvContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llDanmaReport = llDanmaReport;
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
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmaReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root receives no layout parameters
    // from a container. Use the three-argument overload when the view will be placed in a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmaReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_danma_report, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmaReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // imgClose is looked up before the root is cast. A layout missing imgClose therefore reports
      // that ID through NullPointerException even when the root is not a LinearLayoutCompat,
      // because the cast in the next step runs only once imgClose is found.
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // llDanmaReport is the root itself, so this field and getRoot return the same object.
      LinearLayoutCompat llDanmaReport = (LinearLayoutCompat) rootView;

      id = R.id.nrgReport;
      NestedRadioGroup nrgReport = ViewBindings.findChildViewById(rootView, id);
      if (nrgReport == null) {
        break missingId;
      }

      // Each nrlReport ID is checked in numeric order. If nrlReport4 and nrlReport7 were both
      // absent, id would hold R.id.nrlReport4 at the break, and only that name would appear in the
      // message.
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

      return new LayoutDanmaReportBinding((LinearLayoutCompat) rootView, imgClose, llDanmaReport,
          nrgReport, nrlReport1, nrlReport2, nrlReport3, nrlReport4, nrlReport5, nrlReport6,
          nrlReport7, nrlReport8, nrlReport9, sllDanmaReportBg, tvCommit, tvContent);
    }
    // This is reached only through a break, with id set to the missing descendant's ID;
    // getResourceName turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
