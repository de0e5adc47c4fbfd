/*
 * Binds the chess-game video item layout: a RelativeLayout root with a Rectangle3p4Layout cover
 * wrapper, a screenshot image and three text views. inflate inflates the layout detached, adds it
 * to a parent only on request, and then calls bind. bind resolves the five children in a fixed
 * order and throws on the first missing one. A returned instance therefore has every field
 * non-null.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.Rectangle3p4Layout;

public final class ChessGameVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Rectangle3p4Layout coverWrapper;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView programName;

  @NonNull
  public final ImageView programScreenshot;

  @NonNull
  public final TextView tvName;

  private ChessGameVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Rectangle3p4Layout coverWrapper, @NonNull TextView description,
      @NonNull TextView programName, @NonNull ImageView programScreenshot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.coverWrapper = coverWrapper;
    this.description = description;
    this.programName = programName;
    this.programScreenshot = programScreenshot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChessGameVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent and no attachment, so its root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChessGameVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by the addView below; passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.chess_game_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChessGameVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: cover_wrapper, description, program_name, program_screenshot, tv_name. id
    // always holds the id being checked, so for example a missing program_name leaves id at
    // program_name, and the screenshot and tv_name lookups are skipped.
    missingId: {
      id = R.id.cover_wrapper;
      Rectangle3p4Layout coverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (coverWrapper == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.program_screenshot;
      ImageView programScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (programScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only when all five children were found; the cast then requires a
      // RelativeLayout root and throws ClassCastException otherwise.
      return new ChessGameVideoItemBinding((RelativeLayout) rootView, coverWrapper, description,
          programName, programScreenshot, tvName);
    }
    // The resource name of the first missing child becomes the tail of the exception message, as
    // in a name of the form package:id/program_screenshot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
