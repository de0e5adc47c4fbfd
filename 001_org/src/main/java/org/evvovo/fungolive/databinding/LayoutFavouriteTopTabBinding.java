/*
 * Binds layout_favourite_top_tab to typed final fields. The layout is a RelativeLayout holding a
 * read-point image, a left-content row and three text views. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks five ids one after another and either builds the
 * binding with all of them or throws, naming the first id it failed to find, so it never returns a
 * half-filled binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class LayoutFavouriteTopTabBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivReadPoint;

    @androidx.annotation.NonNull
    public final LinearLayout llLeftContent;

    @androidx.annotation.NonNull
    public final TextView tabItemTextview;

    /**
     * tabLine is typed TextView, so the layout must declare a TextView or a subclass under
     * tab_line, or the assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final TextView tabLine;

    @androidx.annotation.NonNull
    public final TextView tvReadCount;

    private LayoutFavouriteTopTabBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                         @androidx.annotation.NonNull ImageView ivReadPoint,
                                         @androidx.annotation.NonNull LinearLayout llLeftContent,
                                         @androidx.annotation.NonNull TextView tabItemTextview,
                                         @androidx.annotation.NonNull TextView tabLine,
                                         @androidx.annotation.NonNull TextView tvReadCount) {
        this.rootView = rootView;
        this.ivReadPoint = ivReadPoint;
        this.llLeftContent = llLeftContent;
        this.tabItemTextview = tabItemTextview;
        this.tabLine = tabLine;
        this.tvReadCount = tvReadCount;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutFavouriteTopTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutFavouriteTopTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means parent only supplies layout params. The addView below
        // performs the attach and expects parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_favourite_top_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutFavouriteTopTabBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. For example, if iv_read_point and ll_left_content
        // are found but tab_item_textview is not, the break leaves id at R.id.tab_item_textview,
        // and that name goes into the exception.
        missingId:
        {
            id = R.id.iv_read_point;
            ImageView ivReadPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivReadPoint == null) {
                break missingId;
            }
            id = R.id.ll_left_content;
            LinearLayout llLeftContent = ViewBindings.findChildViewById(rootView, id);
            if (llLeftContent == null) {
                break missingId;
            }
            id = R.id.tab_item_textview;
            TextView tabItemTextview = ViewBindings.findChildViewById(rootView, id);
            if (tabItemTextview == null) {
                break missingId;
            }
            id = R.id.tab_line;
            TextView tabLine = ViewBindings.findChildViewById(rootView, id);
            if (tabLine == null) {
                break missingId;
            }
            id = R.id.tv_read_count;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) {
                break missingId;
            }

            return new LayoutFavouriteTopTabBinding((RelativeLayout) rootView, ivReadPoint, llLeftContent,
                    tabItemTextview, tabLine, tvReadCount);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. This runs only on the failure path, after a break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
