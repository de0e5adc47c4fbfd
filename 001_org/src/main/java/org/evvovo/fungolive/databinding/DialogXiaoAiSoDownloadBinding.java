/*
 * Wraps the dialog_xiao_ai_so_download layout, a CardView root holding a BGAProgressBar
 * (pbDownLoading), an AppCompatTextView (tvContent) and a ShapeTextView (tvDownloading). Both
 * inflate overloads pass the new tree to bind. bind finds all three children, typed as the fields
 * declare, before calling the private constructor, so no public field is ever null. A layout
 * missing any id stops with a NullPointerException naming it.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungolive.R;

public final class DialogXiaoAiSoDownloadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BGAProgressBar pbDownLoading;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final ShapeTextView tvDownloading;

  private DialogXiaoAiSoDownloadBinding(@NonNull CardView rootView,
      @NonNull BGAProgressBar pbDownLoading, @NonNull AppCompatTextView tvContent,
      @NonNull ShapeTextView tvDownloading) {
    // All three widgets are supplied by bind after its null checks; nothing here re-checks them.
    this.rootView = rootView;
    this.pbDownLoading = pbDownLoading;
    this.tvContent = tvContent;
    this.tvDownloading = tvDownloading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXiaoAiSoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiaoAiSoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so bind always receives the CardView root rather than
    // parent. Supplying true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_xiao_ai_so_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiaoAiSoDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups is pbDownLoading, tvContent, tvDownloading. The first absent id breaks out
    // with id still set to it.
    missingId: {
      id = R.id.pbDownLoading;
      // The generic lookup casts to the local's type on assignment, so a view under this id that
      // is not a BGAProgressBar throws ClassCastException here instead of giving null.
      BGAProgressBar pbDownLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownLoading == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      ShapeTextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      // Reached only with all three found; the root must be a CardView for this cast.
      return new DialogXiaoAiSoDownloadBinding((CardView) rootView, pbDownLoading, tvContent,
          tvDownloading);
    }
    // Example: with pbDownLoading present and tvContent absent, the message names tvContent, and
    // tvDownloading is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
