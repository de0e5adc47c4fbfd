/*
 * Gives typed access to the fragment_source_config layout, a ConstraintLayout root with twelve
 * required children: two containers, a check text, a search field, a frame, two image buttons, an
 * empty-state layout, a RecyclerView, a search shape layout and two text views. inflate builds the
 * tree and passes its root to bind. bind resolves the twelve ids in a fixed sequence. It returns a
 * binding only when every one is found, and otherwise throws naming the first missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import org.evvovo.fungolive.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class FragmentSourceConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatCheckedTextView ctvSelectAll;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShapeLinearLayout slSearch;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvExitEdit;

  /**
   * Several parameters share a type (two ConstraintLayouts, two AppCompatImageViews, two
   * AppCompatTextViews), so swapping two of them in a call would still compile but store the wrong
   * views; argument order must match this list.
   */
  private FragmentSourceConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatCheckedTextView ctvSelectAll, @NonNull AppCompatEditText etSearch,
      @NonNull FrameLayout flEdit, @NonNull AppCompatImageView imgAdd,
      @NonNull AppCompatImageView imgEdit, @NonNull LinearLayoutCompat llEmpty,
      @NonNull RecyclerView rvContent, @NonNull ShapeLinearLayout slSearch,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvExitEdit) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.ctvSelectAll = ctvSelectAll;
    this.etSearch = etSearch;
    this.flEdit = flEdit;
    this.imgAdd = imgAdd;
    this.imgEdit = imgEdit;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.slSearch = slSearch;
    this.tvDelete = tvDelete;
    this.tvExitEdit = tvExitEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only lets it provide layout params for the root.
    View root = inflater.inflate(R.layout.fragment_source_config, parent, false);
    // The add runs only when requested, and a null parent with a true flag throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceConfigBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the failing id can be reported.
    int id;
    missingId: {
      // Up to twelve searches run in this order, and the first null stops them; if only tvExitEdit
      // were missing, all eleven earlier lookups would succeed before the error names it.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // clTitle shares its type with clBottom, so the two are told apart only by id; passing the
      // wrong id would still give a ConstraintLayout.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ctvSelectAll;
      AppCompatCheckedTextView ctvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ctvSelectAll == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flEdit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.slSearch;
      ShapeLinearLayout slSearch = ViewBindings.findChildViewById(rootView, id);
      if (slSearch == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvExitEdit;
      AppCompatTextView tvExitEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvExitEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException after
      // all twelve lookups have passed.
      return new FragmentSourceConfigBinding((ConstraintLayout) rootView, clBottom, clTitle,
          ctvSelectAll, etSearch, flEdit, imgAdd, imgEdit, llEmpty, rvContent, slSearch, tvDelete,
          tvExitEdit);
    }
    // id holds the id whose lookup just failed, because every break happens straight after the
    // assignment it checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
