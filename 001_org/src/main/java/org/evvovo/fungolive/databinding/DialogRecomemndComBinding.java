/*
 * Binds dialog_recomemnd_com, whose LinearLayout root holds twelve views: an EmojiconEditText, an
 * EmojiconView, a RelativeLayout layoutTalk, seven ImageViews and three TextViews. inflate builds
 * the tree and passes the root to bind. bind finds each child by ID in declaration order and
 * builds the binding only if all twelve are present. The first missing ID is turned into a
 * resource name and thrown as a NullPointerException. Callers wire input, emoji and the talk views
 * through these fields and host getRoot.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconView;

import org.evvovo.fungolive.R;

public final class DialogRecomemndComBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnTalk;

  /**
   * The text input is an EmojiconEditText, paired with the layoutEmojicons view below.
   */
  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivYuyin;

  @NonNull
  public final EmojiconView layoutEmojicons;

  @NonNull
  public final RelativeLayout layoutTalk;

  @NonNull
  public final ImageView talkState1;

  @NonNull
  public final ImageView talkState2;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTalk;

  /**
   * Private; the twelve views arrive from bind already checked as non-null, in the same order the
   * fields are declared.
   */
  private DialogRecomemndComBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnTalk, @NonNull EmojiconEditText etContent, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivYuyin, @NonNull EmojiconView layoutEmojicons,
      @NonNull RelativeLayout layoutTalk, @NonNull ImageView talkState1,
      @NonNull ImageView talkState2, @NonNull TextView tvContentCount, @NonNull TextView tvSend,
      @NonNull TextView tvTalk) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnTalk = btnTalk;
    this.etContent = etContent;
    this.ivEmoji = ivEmoji;
    this.ivYuyin = ivYuyin;
    this.layoutEmojicons = layoutEmojicons;
    this.layoutTalk = layoutTalk;
    this.talkState1 = talkState1;
    this.talkState2 = talkState2;
    this.tvContentCount = tvContentCount;
    this.tvSend = tvSend;
    this.tvTalk = tvTalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecomemndComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecomemndComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by a separate addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recomemnd_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecomemndComBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in a fixed order, starting with btn_clear and ending with tv_talk. Each
    // sets id first, so any break leaves id on the failing view. For example, if talk_state1 and
    // tv_send are both absent, talk_state1 is reported and tv_send is never checked.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_talk;
      ImageView btnTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnTalk == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiconEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_yuyin;
      ImageView ivYuyin = ViewBindings.findChildViewById(rootView, id);
      if (ivYuyin == null) {
        break missingId;
      }

      id = R.id.layout_emojicons;
      // layout_emojicons must resolve to an EmojiconView; a view of another class under this ID
      // fails on assignment rather than as a missing view.
      EmojiconView layoutEmojicons = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojicons == null) {
        break missingId;
      }

      id = R.id.layout_talk;
      RelativeLayout layoutTalk = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalk == null) {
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

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException before the
      // binding is created.
      return new DialogRecomemndComBinding((LinearLayout) rootView, btnClear, btnTalk, etContent,
          ivEmoji, ivYuyin, layoutEmojicons, layoutTalk, talkState1, talkState2, tvContentCount,
          tvSend, tvTalk);
    }
    // Only reached through a break, by which point id always holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
