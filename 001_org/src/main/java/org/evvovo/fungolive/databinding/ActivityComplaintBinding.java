/*
 * Binds the activity_complaint layout to typed fields under a LinearLayoutCompat root. The fields
 * are two AppCompatEditText inputs, two RecyclerViews, a ShapeTextView, four AppCompatTextViews, a
 * LinearLayoutCompat row and an included title bar wrapped in YunbiRecordTitlebarBinding. Either
 * inflate overload ends in bind, which resolves every child by ID in declaration order and builds
 * the binding only once all are found. A missing child stops the lookup and throws with that
 * child's resource name, so a returned binding never holds a null view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContactInformation;

  @NonNull
  public final AppCompatEditText etDesc;

  /**
   * Typed binding for the included title bar, made by YunbiRecordTitlebarBinding.bind from the
   * view with ID includeTitle. Its inner views are reached through this object.
   */
  @NonNull
  public final YunbiRecordTitlebarBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llContactInformation;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvRemaining;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoNameTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityComplaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContactInformation, @NonNull AppCompatEditText etDesc,
      @NonNull YunbiRecordTitlebarBinding includeTitle,
      @NonNull LinearLayoutCompat llContactInformation, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvQuestion, @NonNull ShapeTextView tvCommit,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvRemaining,
      @NonNull AppCompatTextView tvVideoName, @NonNull AppCompatTextView tvVideoNameTitle) {
    this.rootView = rootView;
    this.etContactInformation = etContactInformation;
    this.etDesc = etDesc;
    this.includeTitle = includeTitle;
    this.llContactInformation = llContactInformation;
    this.rvImages = rvImages;
    this.rvQuestion = rvQuestion;
    this.tvCommit = tvCommit;
    this.tvNickName = tvNickName;
    this.tvRemaining = tvRemaining;
    this.tvVideoName = tvVideoName;
    this.tvVideoNameTitle = tvVideoNameTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from that parent. Passing
    // false keeps the inflater from attaching, so the root is attached at most once, by the step
    // below.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    // parent must be non-null here. Because the inflater was given parent, the root already
    // carries layout params made from it, and addView keeps them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null records its ID and breaks out of this labeled block to the
    // throw below. The remaining lookups are skipped, so with several views absent only the first
    // in declaration order, starting at etContactInformation, is reported.
    missingId: {
      AppCompatEditText etContactInformation = ViewBindings.findChildViewById(rootView, R.id.etContactInformation);
      if (etContactInformation == null) {
        id = R.id.etContactInformation;
        break missingId;
      }
      AppCompatEditText etDesc = ViewBindings.findChildViewById(rootView, R.id.etDesc);
      if (etDesc == null) {
        id = R.id.etDesc;
        break missingId;
      }
      // The include is found as a plain View and then passed to YunbiRecordTitlebarBinding.bind.
      // Anything that call throws surfaces before llContactInformation and the later IDs are
      // checked.
      View includeTitle = ViewBindings.findChildViewById(rootView, R.id.includeTitle);
      if (includeTitle == null) {
        id = R.id.includeTitle;
        break missingId;
      }
      YunbiRecordTitlebarBinding binding_includeTitle = YunbiRecordTitlebarBinding.bind(includeTitle);
      LinearLayoutCompat llContactInformation = ViewBindings.findChildViewById(rootView, R.id.llContactInformation);
      if (llContactInformation == null) {
        id = R.id.llContactInformation;
        break missingId;
      }
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, R.id.rvImages);
      if (rvImages == null) {
        id = R.id.rvImages;
        break missingId;
      }
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, R.id.rvQuestion);
      if (rvQuestion == null) {
        id = R.id.rvQuestion;
        break missingId;
      }
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, R.id.tvCommit);
      if (tvCommit == null) {
        id = R.id.tvCommit;
        break missingId;
      }
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, R.id.tvNickName);
      if (tvNickName == null) {
        id = R.id.tvNickName;
        break missingId;
      }
      AppCompatTextView tvRemaining = ViewBindings.findChildViewById(rootView, R.id.tvRemaining);
      if (tvRemaining == null) {
        id = R.id.tvRemaining;
        break missingId;
      }
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, R.id.tvVideoName);
      if (tvVideoName == null) {
        id = R.id.tvVideoName;
        break missingId;
      }
      AppCompatTextView tvVideoNameTitle = ViewBindings.findChildViewById(rootView, R.id.tvVideoNameTitle);
      if (tvVideoNameTitle == null) {
        id = R.id.tvVideoNameTitle;
        break missingId;
      }
      // The cast expects the layout's root to be a LinearLayoutCompat; a root of another type
      // throws ClassCastException here.
      return new ActivityComplaintBinding((LinearLayoutCompat) rootView, etContactInformation,
          etDesc, binding_includeTitle, llContactInformation, rvImages, rvQuestion, tvCommit,
          tvNickName, tvRemaining, tvVideoName, tvVideoNameTitle);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if only
    // tvRemaining is absent, the message ends in id/tvRemaining.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
