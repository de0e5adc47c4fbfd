/*
 * Binds the recycler_vip_buy_item layout to typed final fields: a LinearLayout row holding a
 * ShapeView, three TextViews and two TextViewDel views. The inflate overloads create the row and
 * hand it to bind. bind resolves the six children in a fixed order and either returns a fully
 * filled binding or throws, naming the first id it could not find. A binding never changes after
 * bind returns, so callers can keep it with the row, for example in a holder, and reuse the
 * fields.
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
import org.evvovo.v3.view.TextViewDel;

public final class RecyclerVipBuyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView spvCheck;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextViewDel tvOldCount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextViewDel tvUnit2;

  private RecyclerVipBuyItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeView spvCheck,
      @NonNull TextView tvCount, @NonNull TextView tvMonth, @NonNull TextViewDel tvOldCount,
      @NonNull TextView tvUnit, @NonNull TextViewDel tvUnit2) {
    this.rootView = rootView;
    this.spvCheck = spvCheck;
    this.tvCount = tvCount;
    this.tvMonth = tvMonth;
    this.tvOldCount = tvOldCount;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerVipBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerVipBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and a parent, if given, only supplies layout params. When
    // attachToParent is true, addView does the attaching afterwards. That needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_vip_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerVipBuyItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes id before its lookup. When a lookup fails and breaks out, id still holds
      // that view's id, and the remaining lookups are skipped.
      id = R.id.spv_check;
      ShapeView spvCheck = ViewBindings.findChildViewById(rootView, id);
      if (spvCheck == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_old_count;
      // The lookup is generic, so the cast to TextViewDel comes from the assignment target. A view
      // with this id but of another class throws ClassCastException here instead of yielding null.
      TextViewDel tvOldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldCount == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextViewDel tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. On any other root
      // type it throws ClassCastException after all six lookups succeed.
      return new RecyclerVipBuyItemBinding((LinearLayout) rootView, spvCheck, tvCount, tvMonth,
          tvOldCount, tvUnit, tvUnit2);
    }
    // Example: if tv_count is absent, id equals R.id.tv_count when the block exits. The message
    // then names tv_count even if later views such as tv_unit2 are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
