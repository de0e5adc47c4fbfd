/*
 * Gives typed access to the views of fragment_source_main, among them a search field in a shaped
 * container, several image buttons, a TabLayout and a ViewPager2 under a ConstraintLayout root.
 * Callers get an instance from inflate, which creates the layout and hands the root to bind, or
 * they call bind on a root they already hold. bind resolves thirteen child views by ID in
 * declaration order; the first one absent aborts with a NullPointerException naming it, so a
 * layout that matches only in part never yields a binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import org.evvovo.fungolive.R;

/**
 * Every field is final and set once in the private constructor, so an instance always reflects the
 * single view tree passed to bind.
 */
public final class FragmentSourceMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTitle is a child found by ID, not the root; the root is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final AppCompatImageView imgScanner;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llNoConfig;

  @NonNull
  public final ShapeLinearLayout slSearch;

  /**
   * tab and vpContent are exposed as separate views; nothing in this class links the tabs to the
   * pager.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppCompatTextView tvAddConfig;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentSourceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgRefresh, @NonNull AppCompatImageView imgScanner,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llNoConfig,
      @NonNull ShapeLinearLayout slSearch, @NonNull TabLayout tab,
      @NonNull AppCompatTextView tvAddConfig, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.imgAdd = imgAdd;
    this.imgArrow = imgArrow;
    this.imgRefresh = imgRefresh;
    this.imgScanner = imgScanner;
    this.llContent = llContent;
    this.llNoConfig = llNoConfig;
    this.slSearch = slSearch;
    this.tab = tab;
    this.tvAddConfig = tvAddConfig;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  /**
   * Returns the ConstraintLayout that bind received, without any lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static FragmentSourceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment forced off makes bind always receive the layout's own root;
    // attaching, when asked for, happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_source_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere, provided it is a ConstraintLayout; any other root type
   * fails at the cast before the constructor.
   */
  @NonNull
  public static FragmentSourceMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is updated before each lookup so the error reports the view that failed; with tab and
      // tvTitle both missing, the message names tab, since it is checked first.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.imgScanner;
      AppCompatImageView imgScanner = ViewBindings.findChildViewById(rootView, id);
      if (imgScanner == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llNoConfig;
      LinearLayoutCompat llNoConfig = ViewBindings.findChildViewById(rootView, id);
      if (llNoConfig == null) {
        break missingId;
      }

      id = R.id.slSearch;
      ShapeLinearLayout slSearch = ViewBindings.findChildViewById(rootView, id);
      if (slSearch == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvAddConfig;
      AppCompatTextView tvAddConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvAddConfig == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentSourceMainBinding((ConstraintLayout) rootView, clTitle, etSearch, imgAdd,
          imgArrow, imgRefresh, imgScanner, llContent, llNoConfig, slSearch, tab, tvAddConfig,
          tvTitle, vpContent);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so one bad layout reports one missing
    // view at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
