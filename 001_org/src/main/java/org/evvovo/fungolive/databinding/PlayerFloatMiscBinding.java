/*
 * Binds the player_float_misc layout under a LinearLayout root. inflate builds the tree, and bind
 * finds four children by id: the buffer-percent text, the preparing progress bar, the speed text
 * and the TV-name text. All four lookups must succeed before the constructor runs, so a binding
 * never holds a null field.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerFloatMiscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bufferPercent;

  /**
   * The lookup is generic, so if the view with id player_prepairing is not a ProgressBar, bind
   * throws ClassCastException at the assignment rather than the missing-id exception.
   */
  @NonNull
  public final ProgressBar playerPrepairing;

  @NonNull
  public final TextView playerSpeed;

  @NonNull
  public final TextView playerTvname;

  private PlayerFloatMiscBinding(@NonNull LinearLayout rootView, @NonNull TextView bufferPercent,
      @NonNull ProgressBar playerPrepairing, @NonNull TextView playerSpeed,
      @NonNull TextView playerTvname) {
    this.rootView = rootView;
    this.bufferPercent = bufferPercent;
    this.playerPrepairing = playerPrepairing;
    this.playerSpeed = playerSpeed;
    this.playerTvname = playerTvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFloatMiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFloatMiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params at inflation; the root joins it only through the addView
    // call.
    View root = inflater.inflate(R.layout.player_float_misc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFloatMiscBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The first null stops the search, so only one missing id is reported even when several views
    // are absent.
    missingId: {
      id = R.id.buffer_percent;
      TextView bufferPercent = ViewBindings.findChildViewById(rootView, id);
      if (bufferPercent == null) {
        break missingId;
      }

      id = R.id.player_prepairing;
      ProgressBar playerPrepairing = ViewBindings.findChildViewById(rootView, id);
      if (playerPrepairing == null) {
        break missingId;
      }

      id = R.id.player_speed;
      TextView playerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeed == null) {
        break missingId;
      }

      id = R.id.player_tvname;
      TextView playerTvname = ViewBindings.findChildViewById(rootView, id);
      if (playerTvname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException and not as the missing-id message.
      return new PlayerFloatMiscBinding((LinearLayout) rootView, bufferPercent, playerPrepairing,
          playerSpeed, playerTvname);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing speed view
    // is reported with the entry player_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
