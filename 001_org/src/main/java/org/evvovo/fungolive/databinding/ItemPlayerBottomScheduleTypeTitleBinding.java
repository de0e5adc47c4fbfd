/*
 * Binds the item_player_bottom_schedule_type_title layout, whose root is a ConstraintLayout
 * holding one ShapeTextView, tvTitle. Callers either inflate the layout through inflate, which
 * always ends in bind, or pass an already inflated view straight to bind. Both paths yield a
 * binding whose field is looked up once and then held as a final reference.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class ItemPlayerBottomScheduleTypeTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView tvTitle;

    private ItemPlayerBottomScheduleTypeTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayerBottomScheduleTypeTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayerBottomScheduleTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params without adding the view.
        // The add below happens only on request, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_player_bottom_schedule_type_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayerBottomScheduleTypeTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this labelled block leaves id naming the
        // view that was absent, and the code after the block builds its message from it.
        missingId:
        {
            id = R.id.tvTitle;
            ShapeTextView tvTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null)
                break missingId;

            return new ItemPlayerBottomScheduleTypeTitleBinding((ConstraintLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
