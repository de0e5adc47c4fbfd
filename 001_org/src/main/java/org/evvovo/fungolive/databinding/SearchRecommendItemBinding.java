/*
 * Binds the search_recommend_item layout: a RelativeLayout root, also exposed as content, with two
 * TextViews, icon and search_word. The inflate overloads build the tree and call bind. bind casts
 * the root, then looks up the two children in order, returning a filled binding or throwing for
 * the first missing id.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class SearchRecommendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same object as rootView, produced by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * Although named icon, this view is bound as a TextView, so the layout's element with this id
   * must be a TextView.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView searchWord;

  private SearchRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView icon, @NonNull TextView searchWord) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.searchWord = searchWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent, if any, only supplies layout params.
    // addView attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before both lookups, so a root of another type throws ClassCastException
      // before any child is searched.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // id is reassigned before this lookup. If search_word is missing, the message names it,
      // while a missing icon is reported first and stops the search.
      id = R.id.search_word;
      TextView searchWord = ViewBindings.findChildViewById(rootView, id);
      if (searchWord == null) {
        break missingId;
      }

      return new SearchRecommendItemBinding((RelativeLayout) rootView, content, icon, searchWord);
    }
    // Example: with both children absent, id is R.id.icon here, because the first failed lookup
    // exits the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
