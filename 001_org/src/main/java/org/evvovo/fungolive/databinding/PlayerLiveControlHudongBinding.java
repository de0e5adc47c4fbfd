/*
 * Binds the views of the player_live_control_hudong layout to typed fields. inflate builds the
 * layout with the given inflater and hands its root to bind. bind looks up each required child by
 * id, casts the root itself for one field, and builds a holder whose final fields are set once and
 * never replaced. All fields point into the same view tree, so callers read them only after
 * inflate or bind returns. If any child is missing, bind throws a NullPointerException naming that
 * id instead of returning a partly filled binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

public final class PlayerLiveControlHudongBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View type that ViewBinding.getRoot
   * declares to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backToAnswer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView eventHistory;

  @NonNull
  public final TextView eventSubmit;

  @NonNull
  public final ListView historyList;

  @NonNull
  public final RelativeLayout historyListArea;

  @NonNull
  public final LinearLayout historyOptionArea;

  @NonNull
  public final LinearLayout idleArea;

  @NonNull
  public final LinearLayout infoArea;

  @NonNull
  public final TextView newGroupTips;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout optionArea;

  /**
   * This field is not filled by a child lookup: bind casts the root into it, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout playerEvent;

  @NonNull
  public final ListView playerEventList;

  @NonNull
  public final RelativeLayout questionArea;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final TextSwitcher switcher;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, and bind passes it only views
   * that were all found. The constructor itself stores the arguments in the order given and checks
   * nothing.
   */
  private PlayerLiveControlHudongBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backToAnswer, @NonNull TextView desc, @NonNull TextView eventHistory,
      @NonNull TextView eventSubmit, @NonNull ListView historyList,
      @NonNull RelativeLayout historyListArea, @NonNull LinearLayout historyOptionArea,
      @NonNull LinearLayout idleArea, @NonNull LinearLayout infoArea,
      @NonNull TextView newGroupTips, @NonNull TextView next, @NonNull TextView num,
      @NonNull LinearLayout optionArea, @NonNull LinearLayout playerEvent,
      @NonNull ListView playerEventList, @NonNull RelativeLayout questionArea,
      @NonNull TextView resultTips, @NonNull TextSwitcher switcher, @NonNull TextView title) {
    this.rootView = rootView;
    this.backToAnswer = backToAnswer;
    this.desc = desc;
    this.eventHistory = eventHistory;
    this.eventSubmit = eventSubmit;
    this.historyList = historyList;
    this.historyListArea = historyListArea;
    this.historyOptionArea = historyOptionArea;
    this.idleArea = idleArea;
    this.infoArea = infoArea;
    this.newGroupTips = newGroupTips;
    this.next = next;
    this.num = num;
    this.optionArea = optionArea;
    this.playerEvent = playerEvent;
    this.playerEventList = playerEventList;
    this.questionArea = questionArea;
    this.resultTips = resultTips;
    this.switcher = switcher;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, there is no parent to derive the root's layout params
   * from, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PlayerLiveControlHudongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveControlHudongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false and attaching is done below, so the root handed to bind is always the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.player_live_control_hudong, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveControlHudongBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below and skips the
    // return, so id then holds the first id that was not found. For example, if both desc and
    // title are absent, the block stops at desc and the message names desc.
    missingId: {
      id = R.id.back_to_answer;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. A found view of another type fails with ClassCastException at
      // this assignment rather than reaching the null check.
      TextView backToAnswer = ViewBindings.findChildViewById(rootView, id);
      if (backToAnswer == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.event_history;
      TextView eventHistory = ViewBindings.findChildViewById(rootView, id);
      if (eventHistory == null) {
        break missingId;
      }

      id = R.id.event_submit;
      TextView eventSubmit = ViewBindings.findChildViewById(rootView, id);
      if (eventSubmit == null) {
        break missingId;
      }

      id = R.id.history_list;
      ListView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_list_area;
      RelativeLayout historyListArea = ViewBindings.findChildViewById(rootView, id);
      if (historyListArea == null) {
        break missingId;
      }

      id = R.id.history_option_area;
      LinearLayout historyOptionArea = ViewBindings.findChildViewById(rootView, id);
      if (historyOptionArea == null) {
        break missingId;
      }

      id = R.id.idle_area;
      LinearLayout idleArea = ViewBindings.findChildViewById(rootView, id);
      if (idleArea == null) {
        break missingId;
      }

      id = R.id.info_area;
      LinearLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.new_group_tips;
      TextView newGroupTips = ViewBindings.findChildViewById(rootView, id);
      if (newGroupTips == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.option_area;
      LinearLayout optionArea = ViewBindings.findChildViewById(rootView, id);
      if (optionArea == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // the thirteen lookups above have succeeded.
      LinearLayout playerEvent = (LinearLayout) rootView;

      id = R.id.player_event_list;
      ListView playerEventList = ViewBindings.findChildViewById(rootView, id);
      if (playerEventList == null) {
        break missingId;
      }

      id = R.id.question_area;
      RelativeLayout questionArea = ViewBindings.findChildViewById(rootView, id);
      if (questionArea == null) {
        break missingId;
      }

      id = R.id.result_tips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.switcher;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeed. rootView and playerEvent both
      // receive the same LinearLayout.
      return new PlayerLiveControlHudongBinding((LinearLayout) rootView, backToAnswer, desc,
          eventHistory, eventSubmit, historyList, historyListArea, historyOptionArea, idleArea,
          infoArea, newGroupTips, next, num, optionArea, playerEvent, playerEventList, questionArea,
          resultTips, switcher, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
