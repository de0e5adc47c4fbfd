/*
 * Binds the titlebar_yunbi_note layout to typed fields. inflate creates the tree, optionally
 * attaches it, and passes the root to bind. bind finds four children by id in a fixed order:
 * appname, back_button, close_btn and yunbi_note. It also stores the RelativeLayout root as
 * customtitlebar. The private constructor runs only after every lookup has returned a view.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class TitlebarYunbiNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appname;

  /**
   * back_button is declared as a LinearLayout in this layout. Assigning the lookup result casts to
   * that class, so a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView closeBtn;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout customtitlebar;

  @NonNull
  public final TextView yunbiNote;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field is non-null once built.
   */
  private TitlebarYunbiNoteBinding(@NonNull RelativeLayout rootView, @NonNull TextView appname,
      @NonNull LinearLayout backButton, @NonNull TextView closeBtn,
      @NonNull RelativeLayout customtitlebar, @NonNull TextView yunbiNote) {
    this.rootView = rootView;
    this.appname = appname;
    this.backButton = backButton;
    this.closeBtn = closeBtn;
    this.customtitlebar = customtitlebar;
    this.yunbiNote = yunbiNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarYunbiNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarYunbiNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is then added here when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.titlebar_yunbi_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarYunbiNoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.back_button;
      // If appname is found but back_button is not, id holds R.id.back_button at the break, and
      // the later lookups for close_btn and yunbi_note never run.
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root stands in for this field, so no id check is done for it.
      RelativeLayout customtitlebar = (RelativeLayout) rootView;

      id = R.id.yunbi_note;
      // When this last lookup fails, all three earlier children were present, and the message
      // names yunbi_note.
      TextView yunbiNote = ViewBindings.findChildViewById(rootView, id);
      if (yunbiNote == null) {
        break missingId;
      }

      return new TitlebarYunbiNoteBinding((RelativeLayout) rootView, appname, backButton, closeBtn,
          customtitlebar, yunbiNote);
    }
    // The int id is resolved to its full resource name only here, on the failure path, so the
    // normal path makes no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
