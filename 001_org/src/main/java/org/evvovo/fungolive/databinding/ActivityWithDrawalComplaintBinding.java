/*
 * Binds the eleven views of the activity_with_drawal_complaint layout: a LinearLayout root, two
 * nested LinearLayouts, four report text views, a RecyclerView, a ShapeView named submit and four
 * numbered text views. inflate creates the tree and always ends in bind. bind resolves each child
 * by id in declaration order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find. Nothing is configured here beyond the lookups, so the owner must
 * fill the texts and set up the list.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;

public final class ActivityWithDrawalComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReportUser;

  @NonNull
  public final LinearLayout reportContentLayout;

  @NonNull
  public final TextView reportId;

  @NonNull
  public final TextView reportInfo;

  @NonNull
  public final RecyclerView reportRecycleView;

  @NonNull
  public final ShapeView submit;

  /**
   * textView2, textView3, textView5 and textView6 are as required as every other field; bind fails
   * if any of them is absent from the layout.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private ActivityWithDrawalComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReportUser, @NonNull LinearLayout reportContentLayout,
      @NonNull TextView reportId, @NonNull TextView reportInfo,
      @NonNull RecyclerView reportRecycleView, @NonNull ShapeView submit,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.llReportUser = llReportUser;
    this.reportContentLayout = reportContentLayout;
    this.reportId = reportId;
    this.reportInfo = reportInfo;
    this.reportRecycleView = reportRecycleView;
    this.submit = submit;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawalComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawalComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. A non-null parent only shapes the layout
    // params, and the explicit addView below does the attaching, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_with_drawal_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawalComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups in field order. The first null breaks out with its id still in id, so later
    // views are not searched at all.
    missingId: {
      id = R.id.llReportUser;
      LinearLayout llReportUser = ViewBindings.findChildViewById(rootView, id);
      if (llReportUser == null) {
        break missingId;
      }

      id = R.id.reportContentLayout;
      LinearLayout reportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportContentLayout == null) {
        break missingId;
      }

      id = R.id.reportId;
      TextView reportId = ViewBindings.findChildViewById(rootView, id);
      if (reportId == null) {
        break missingId;
      }

      id = R.id.reportInfo;
      TextView reportInfo = ViewBindings.findChildViewById(rootView, id);
      if (reportInfo == null) {
        break missingId;
      }

      // Only the RecyclerView itself is resolved; no adapter or layout manager is set here, so the
      // owner must set both before the list shows items.
      id = R.id.reportRecycleView;
      RecyclerView reportRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecycleView == null) {
        break missingId;
      }

      id = R.id.submit;
      // A ShapeView is required under the submit id; a view of another class there fails the typed
      // assignment with ClassCastException.
      ShapeView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWithDrawalComplaintBinding((LinearLayout) rootView, llReportUser,
          reportContentLayout, reportId, reportInfo, reportRecycleView, submit, textView2,
          textView3, textView5, textView6);
    }
    // Converts the failing id to its resource name, so the error names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
