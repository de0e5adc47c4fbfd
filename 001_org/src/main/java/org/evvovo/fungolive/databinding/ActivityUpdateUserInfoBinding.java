/*
 * Binds the user info update screen layout, a LinearLayout root with a nickname EditText and text
 * views for birthday, sex and next. inflate builds the tree from the layout resource and passes it
 * to bind. bind looks up the four views by id in a fixed order and throws, naming the first
 * missing one. Callers then reach the views through the public fields.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * The constructor is private, so a binding comes only from inflate or bind, and every field holds
 * a view that was found.
 */
public final class ActivityUpdateUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSex;

  private ActivityUpdateUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etNick,
      @NonNull TextView tvBirthday, @NonNull TextView tvNext, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.tvBirthday = tvBirthday;
    this.tvNext = tvNext;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root is added to it below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // Lookup order is et_nick, tv_birthday, tv_next, tv_sex. If both tv_birthday and tv_sex were
    // missing, the exception names only tv_birthday, because the checks stop at the first gap.
    missingId: {
      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityUpdateUserInfoBinding((LinearLayout) rootView, etNick, tvBirthday, tvNext,
          tvSex);
    }
    // getResourceName converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
