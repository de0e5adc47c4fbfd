/*
 * Wraps the floating player control layout. inflate builds the view tree from player_float_ctl and
 * hands its root to bind, which looks up each required child by id and passes them to the private
 * constructor, which sets the final fields. The control bar field and the root are the same
 * RelativeLayout, so the layout's root must be a RelativeLayout. Callers place the tree through
 * getRoot and reach the three buttons, the program text and the source image through the public
 * fields.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * Holds view references only. Each field is set once by the private constructor, and bind is the
 * only caller of that constructor, so a returned binding never has a null field.
 */
public final class PlayerFloatCtlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton playerButtonClosefloat;

  @NonNull
  public final ImageButton playerButtonFloattofull;

  @NonNull
  public final ImageButton playerButtonTogglePlay;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout playerControlBar;

  @NonNull
  public final TextView playerFloatProgram;

  @NonNull
  public final ImageView verticalSource;

  private PlayerFloatCtlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton playerButtonClosefloat,
      @NonNull ImageButton playerButtonFloattofull, @NonNull ImageButton playerButtonTogglePlay,
      @NonNull RelativeLayout playerControlBar, @NonNull TextView playerFloatProgram,
      @NonNull ImageView verticalSource) {
    this.rootView = rootView;
    this.playerButtonClosefloat = playerButtonClosefloat;
    this.playerButtonFloattofull = playerButtonFloattofull;
    this.playerButtonTogglePlay = playerButtonTogglePlay;
    this.playerControlBar = playerControlBar;
    this.playerFloatProgram = playerFloatProgram;
    this.verticalSource = verticalSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFloatCtlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFloatCtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params, while
    // adding the root stays with the branch below.
    View root = inflater.inflate(R.layout.player_float_ctl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFloatCtlBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The lookups run in the same order as the fields, so the order of these blocks decides which
    // absent id gets reported.
    missingId: {
      id = R.id.player_button_closefloat;
      ImageButton playerButtonClosefloat = ViewBindings.findChildViewById(rootView, id);
      if (playerButtonClosefloat == null) {
        break missingId;
      }

      id = R.id.player_button_floattofull;
      ImageButton playerButtonFloattofull = ViewBindings.findChildViewById(rootView, id);
      if (playerButtonFloattofull == null) {
        break missingId;
      }

      id = R.id.player_button_toggle_play;
      ImageButton playerButtonTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (playerButtonTogglePlay == null) {
        break missingId;
      }

      // The root itself is the control bar, so this is a cast rather than a lookup. It throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout playerControlBar = (RelativeLayout) rootView;

      id = R.id.player_float_program;
      TextView playerFloatProgram = ViewBindings.findChildViewById(rootView, id);
      if (playerFloatProgram == null) {
        break missingId;
      }

      id = R.id.vertical_source;
      ImageView verticalSource = ViewBindings.findChildViewById(rootView, id);
      if (verticalSource == null) {
        break missingId;
      }

      return new PlayerFloatCtlBinding((RelativeLayout) rootView, playerButtonClosefloat,
          playerButtonFloattofull, playerButtonTogglePlay, playerControlBar, playerFloatProgram,
          verticalSource);
    }
    // Reached only after a break, with id still holding the last id tried. For example, if only
    // the toggle-play button is absent, the two buttons before it were found and the message names
    // player_button_toggle_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
