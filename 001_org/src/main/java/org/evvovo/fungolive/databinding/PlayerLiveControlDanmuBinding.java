/*
 * Binds the views of the player_live_control_danmu layout to typed final fields so callers reach
 * each child without doing their own lookups. Callers get an instance either through inflate,
 * which builds the view tree and hands it to bind, or by calling bind directly on a tree that
 * already exists. bind finds every required child by id under the root. The first one it cannot
 * find aborts the whole binding with a NullPointerException naming that id. Once built, an
 * instance only holds references, and getRoot returns the top view, which is the same object as
 * layoutDanm.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeRadioButton;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconView;

import org.evvovo.fungolive.R;
import org.evvovo.v5.view.radiogrouplib.NestedRadioGroup;
import org.evvovo.v5.view.radiogrouplib.NestedRadioLayout;

public final class PlayerLiveControlDanmuBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts it to LinearLayoutCompat, so a root of any other type
   * makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnTalk;

  @NonNull
  public final ImageView btnVoice;

  /**
   * Typed as EmojiconEditText from the emojicon library, so a plain EditText under this id would
   * fail the assignment in bind.
   */
  @NonNull
  public final EmojiconEditText danmuText;

  /**
   * Not a looked-up child: bind assigns the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat layoutDanm;

  @NonNull
  public final EmojiconView layoutEmojicons;

  @NonNull
  public final LinearLayoutCompat layoutInput;

  @NonNull
  public final RelativeLayout layoutTalk;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final LinearLayout llText;

  /**
   * nrgBgStyle and nrgTextColor are NestedRadioGroup containers, but each NestedRadioLayout field
   * below is found by its own id under the root, separately from these groups.
   */
  @NonNull
  public final NestedRadioGroup nrgBgStyle;

  @NonNull
  public final NestedRadioGroup nrgTextColor;

  @NonNull
  public final NestedRadioLayout nrlBlue;

  @NonNull
  public final NestedRadioLayout nrlCyan;

  @NonNull
  public final NestedRadioLayout nrlGreen;

  @NonNull
  public final NestedRadioLayout nrlOrange;

  @NonNull
  public final NestedRadioLayout nrlPurple;

  @NonNull
  public final NestedRadioLayout nrlRed;

  @NonNull
  public final NestedRadioLayout nrlStyle1;

  @NonNull
  public final NestedRadioLayout nrlStyle2;

  @NonNull
  public final NestedRadioLayout nrlWhite;

  @NonNull
  public final NestedRadioLayout nrlYellow;

  @NonNull
  public final LinearLayout playerDanmuControl;

  @NonNull
  public final RadioButton rbBg;

  @NonNull
  public final RadioButton rbEmoji;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final RadioGroup rgCate;

  /**
   * rgTextSize is a plain RadioGroup, while the four srbSize buttons are bound separately by their
   * own ids.
   */
  @NonNull
  public final RadioGroup rgTextSize;

  @NonNull
  public final ShapeButton sendButton;

  @NonNull
  public final ShapeRadioButton srbSize1;

  @NonNull
  public final ShapeRadioButton srbSize2;

  @NonNull
  public final ShapeRadioButton srbSize3;

  @NonNull
  public final ShapeRadioButton srbSize4;

  /**
   * talkLl, talkState1, talkState2 and tvTalk are each bound by id, and the binding keeps no
   * record of how they nest inside layoutTalk.
   */
  @NonNull
  public final LinearLayout talkLl;

  @NonNull
  public final ImageView talkState1;

  @NonNull
  public final ImageView talkState2;

  @NonNull
  public final TextView tvTalk;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null.
   * The constructor itself only copies references and checks nothing.
   */
  private PlayerLiveControlDanmuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnTalk, @NonNull ImageView btnVoice,
      @NonNull EmojiconEditText danmuText, @NonNull LinearLayoutCompat layoutDanm,
      @NonNull EmojiconView layoutEmojicons, @NonNull LinearLayoutCompat layoutInput,
      @NonNull RelativeLayout layoutTalk, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayoutCompat llBg, @NonNull LinearLayout llText,
      @NonNull NestedRadioGroup nrgBgStyle, @NonNull NestedRadioGroup nrgTextColor,
      @NonNull NestedRadioLayout nrlBlue, @NonNull NestedRadioLayout nrlCyan,
      @NonNull NestedRadioLayout nrlGreen, @NonNull NestedRadioLayout nrlOrange,
      @NonNull NestedRadioLayout nrlPurple, @NonNull NestedRadioLayout nrlRed,
      @NonNull NestedRadioLayout nrlStyle1, @NonNull NestedRadioLayout nrlStyle2,
      @NonNull NestedRadioLayout nrlWhite, @NonNull NestedRadioLayout nrlYellow,
      @NonNull LinearLayout playerDanmuControl, @NonNull RadioButton rbBg,
      @NonNull RadioButton rbEmoji, @NonNull RadioButton rbText, @NonNull RadioGroup rgCate,
      @NonNull RadioGroup rgTextSize, @NonNull ShapeButton sendButton,
      @NonNull ShapeRadioButton srbSize1, @NonNull ShapeRadioButton srbSize2,
      @NonNull ShapeRadioButton srbSize3, @NonNull ShapeRadioButton srbSize4,
      @NonNull LinearLayout talkLl, @NonNull ImageView talkState1, @NonNull ImageView talkState2,
      @NonNull TextView tvTalk) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnTalk = btnTalk;
    this.btnVoice = btnVoice;
    this.danmuText = danmuText;
    this.layoutDanm = layoutDanm;
    this.layoutEmojicons = layoutEmojicons;
    this.layoutInput = layoutInput;
    this.layoutTalk = layoutTalk;
    this.layoutTop = layoutTop;
    this.llBg = llBg;
    this.llText = llText;
    this.nrgBgStyle = nrgBgStyle;
    this.nrgTextColor = nrgTextColor;
    this.nrlBlue = nrlBlue;
    this.nrlCyan = nrlCyan;
    this.nrlGreen = nrlGreen;
    this.nrlOrange = nrlOrange;
    this.nrlPurple = nrlPurple;
    this.nrlRed = nrlRed;
    this.nrlStyle1 = nrlStyle1;
    this.nrlStyle2 = nrlStyle2;
    this.nrlWhite = nrlWhite;
    this.nrlYellow = nrlYellow;
    this.playerDanmuControl = playerDanmuControl;
    this.rbBg = rbBg;
    this.rbEmoji = rbEmoji;
    this.rbText = rbText;
    this.rgCate = rgCate;
    this.rgTextSize = rgTextSize;
    this.sendButton = sendButton;
    this.srbSize1 = srbSize1;
    this.srbSize2 = srbSize2;
    this.srbSize3 = srbSize3;
    this.srbSize4 = srbSize4;
    this.talkLl = talkLl;
    this.talkState1 = talkState1;
    this.talkState2 = talkState2;
    this.tvTalk = tvTalk;
  }

  /**
   * Returns the same root object that was passed to bind, typed as LinearLayoutCompat rather than
   * View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent are not applied
   * and the view is left detached.
   */
  @NonNull
  public static PlayerLiveControlDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets the parent supply layout params while the return value stays
    // the inflated root. With true, LayoutInflater would return the parent instead, and bind would
    // receive the wrong view.
    View root = inflater.inflate(R.layout.player_live_control_danmu, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added here by
    // hand; with a null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, and id always holds the id being tried, so after a
   * break it names the missing view. For example, if btn_clear and btn_talk are found but
   * btn_voice is not, the block exits at the third lookup, the message names btn_voice, and later
   * ids are never checked.
   */
  @NonNull
  public static PlayerLiveControlDanmuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block used as a single failure exit: every failed lookup breaks out to the throw
    // below, and only the return at the end of the block leaves on success.
    missingId: {
      id = R.id.btn_clear;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its generic result is assigned without an explicit cast, so a match of the wrong
      // class fails at the assignment with ClassCastException.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_talk;
      ImageView btnTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnTalk == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.danmu_text;
      EmojiconEditText danmuText = ViewBindings.findChildViewById(rootView, id);
      if (danmuText == null) {
        break missingId;
      }

      // The root itself fills layoutDanm, so id is not updated here, and a failed cast surfaces as
      // ClassCastException rather than the missing-view error.
      LinearLayoutCompat layoutDanm = (LinearLayoutCompat) rootView;

      id = R.id.layout_emojicons;
      EmojiconView layoutEmojicons = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojicons == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayoutCompat layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_talk;
      RelativeLayout layoutTalk = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalk == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.nrgBgStyle;
      NestedRadioGroup nrgBgStyle = ViewBindings.findChildViewById(rootView, id);
      if (nrgBgStyle == null) {
        break missingId;
      }

      id = R.id.nrgTextColor;
      NestedRadioGroup nrgTextColor = ViewBindings.findChildViewById(rootView, id);
      if (nrgTextColor == null) {
        break missingId;
      }

      id = R.id.nrlBlue;
      NestedRadioLayout nrlBlue = ViewBindings.findChildViewById(rootView, id);
      if (nrlBlue == null) {
        break missingId;
      }

      id = R.id.nrlCyan;
      NestedRadioLayout nrlCyan = ViewBindings.findChildViewById(rootView, id);
      if (nrlCyan == null) {
        break missingId;
      }

      id = R.id.nrlGreen;
      NestedRadioLayout nrlGreen = ViewBindings.findChildViewById(rootView, id);
      if (nrlGreen == null) {
        break missingId;
      }

      id = R.id.nrlOrange;
      NestedRadioLayout nrlOrange = ViewBindings.findChildViewById(rootView, id);
      if (nrlOrange == null) {
        break missingId;
      }

      id = R.id.nrlPurple;
      NestedRadioLayout nrlPurple = ViewBindings.findChildViewById(rootView, id);
      if (nrlPurple == null) {
        break missingId;
      }

      id = R.id.nrlRed;
      NestedRadioLayout nrlRed = ViewBindings.findChildViewById(rootView, id);
      if (nrlRed == null) {
        break missingId;
      }

      id = R.id.nrlStyle1;
      NestedRadioLayout nrlStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (nrlStyle1 == null) {
        break missingId;
      }

      id = R.id.nrlStyle2;
      NestedRadioLayout nrlStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (nrlStyle2 == null) {
        break missingId;
      }

      id = R.id.nrlWhite;
      NestedRadioLayout nrlWhite = ViewBindings.findChildViewById(rootView, id);
      if (nrlWhite == null) {
        break missingId;
      }

      id = R.id.nrlYellow;
      NestedRadioLayout nrlYellow = ViewBindings.findChildViewById(rootView, id);
      if (nrlYellow == null) {
        break missingId;
      }

      // playerDanmuControl is looked up by id like the others, so it is a descendant of the root,
      // not the root itself.
      id = R.id.player_danmu_control;
      LinearLayout playerDanmuControl = ViewBindings.findChildViewById(rootView, id);
      if (playerDanmuControl == null) {
        break missingId;
      }

      id = R.id.rbBg;
      RadioButton rbBg = ViewBindings.findChildViewById(rootView, id);
      if (rbBg == null) {
        break missingId;
      }

      id = R.id.rbEmoji;
      RadioButton rbEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rbEmoji == null) {
        break missingId;
      }

      id = R.id.rbText;
      RadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.rgCate;
      RadioGroup rgCate = ViewBindings.findChildViewById(rootView, id);
      if (rgCate == null) {
        break missingId;
      }

      id = R.id.rgTextSize;
      RadioGroup rgTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rgTextSize == null) {
        break missingId;
      }

      id = R.id.send_button;
      ShapeButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.srbSize1;
      ShapeRadioButton srbSize1 = ViewBindings.findChildViewById(rootView, id);
      if (srbSize1 == null) {
        break missingId;
      }

      id = R.id.srbSize2;
      ShapeRadioButton srbSize2 = ViewBindings.findChildViewById(rootView, id);
      if (srbSize2 == null) {
        break missingId;
      }

      id = R.id.srbSize3;
      ShapeRadioButton srbSize3 = ViewBindings.findChildViewById(rootView, id);
      if (srbSize3 == null) {
        break missingId;
      }

      id = R.id.srbSize4;
      ShapeRadioButton srbSize4 = ViewBindings.findChildViewById(rootView, id);
      if (srbSize4 == null) {
        break missingId;
      }

      id = R.id.talk_ll;
      LinearLayout talkLl = ViewBindings.findChildViewById(rootView, id);
      if (talkLl == null) {
        break missingId;
      }

      id = R.id.talk_state1;
      ImageView talkState1 = ViewBindings.findChildViewById(rootView, id);
      if (talkState1 == null) {
        break missingId;
      }

      id = R.id.talk_state2;
      ImageView talkState2 = ViewBindings.findChildViewById(rootView, id);
      if (talkState2 == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The second cast of rootView repeats the
      // one made for layoutDanm and cannot fail if that one did not.
      return new PlayerLiveControlDanmuBinding((LinearLayoutCompat) rootView, btnClear, btnTalk,
          btnVoice, danmuText, layoutDanm, layoutEmojicons, layoutInput, layoutTalk, layoutTop,
          llBg, llText, nrgBgStyle, nrgTextColor, nrlBlue, nrlCyan, nrlGreen, nrlOrange, nrlPurple,
          nrlRed, nrlStyle1, nrlStyle2, nrlWhite, nrlYellow, playerDanmuControl, rbBg, rbEmoji,
          rbText, rgCate, rgTextSize, sendButton, srbSize1, srbSize2, srbSize3, srbSize4, talkLl,
          talkState1, talkState2, tvTalk);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends here, so nothing is partially bound or returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
