/*
 * Holds typed references to the views of the item_player_bottom_assist_gift layout, so callers can
 * reach each child without looking it up again. Both inflate overloads inflate the layout and pass
 * the root to bind. bind finds eleven child views by ID in a fixed order and builds the object
 * through the private constructor. The binding keeps no state beyond these final references, all
 * set once at construction. If any child is absent, bind throws instead of returning a partly
 * filled binding.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import org.evvovo.fungolive.R;
import org.evvovo.v5.view.FocusedTextView;

public final class ItemPlayerBottomAssistGiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * passed view to ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftName;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final AppCompatImageView imgGiftLock;

  @NonNull
  public final ShapeTextView stvGiftMyCount;

  @NonNull
  public final ShapeTextView stvGiftSend;

  @NonNull
  public final ShapeView svGiftBg;

  @NonNull
  public final AppCompatTextView tvGiftAssistNum;

  @NonNull
  public final AppCompatTextView tvGiftCount;

  @NonNull
  public final FocusedTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvGiftStatusOrCountdownTime;

  /**
   * A separate ID from the field above; both views must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvGiftStatusOrCountdownTime1;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no field is ever
   * null.
   */
  private ItemPlayerBottomAssistGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftName, @NonNull AppCompatImageView imgGift,
      @NonNull AppCompatImageView imgGiftLock, @NonNull ShapeTextView stvGiftMyCount,
      @NonNull ShapeTextView stvGiftSend, @NonNull ShapeView svGiftBg,
      @NonNull AppCompatTextView tvGiftAssistNum, @NonNull AppCompatTextView tvGiftCount,
      @NonNull FocusedTextView tvGiftName, @NonNull AppCompatTextView tvGiftStatusOrCountdownTime,
      @NonNull AppCompatTextView tvGiftStatusOrCountdownTime1) {
    this.rootView = rootView;
    this.clGiftName = clGiftName;
    this.imgGift = imgGift;
    this.imgGiftLock = imgGiftLock;
    this.stvGiftMyCount = stvGiftMyCount;
    this.stvGiftSend = stvGiftSend;
    this.svGiftBg = svGiftBg;
    this.tvGiftAssistNum = tvGiftAssistNum;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvGiftStatusOrCountdownTime = tvGiftStatusOrCountdownTime;
    this.tvGiftStatusOrCountdownTime1 = tvGiftStatusOrCountdownTime1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomAssistGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomAssistGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is done by hand just below, so the third argument stays false.
    View root = inflater.inflate(R.layout.item_player_bottom_assist_gift, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomAssistGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // findChildViewById searches the children of rootView but not rootView itself and returns null
    // when the ID is absent; each null leaves the labelled block early.
    missingId: {
      id = R.id.clGiftName;
      ConstraintLayout clGiftName = ViewBindings.findChildViewById(rootView, id);
      if (clGiftName == null) {
        break missingId;
      }

      id = R.id.imgGift;
      AppCompatImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgGiftLock;
      AppCompatImageView imgGiftLock = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftLock == null) {
        break missingId;
      }

      id = R.id.stvGiftMyCount;
      ShapeTextView stvGiftMyCount = ViewBindings.findChildViewById(rootView, id);
      if (stvGiftMyCount == null) {
        break missingId;
      }

      id = R.id.stvGiftSend;
      ShapeTextView stvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (stvGiftSend == null) {
        break missingId;
      }

      id = R.id.svGiftBg;
      ShapeView svGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (svGiftBg == null) {
        break missingId;
      }

      id = R.id.tvGiftAssistNum;
      AppCompatTextView tvGiftAssistNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAssistNum == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      AppCompatTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      FocusedTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftStatusOrCountdownTime;
      AppCompatTextView tvGiftStatusOrCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftStatusOrCountdownTime == null) {
        break missingId;
      }

      id = R.id.tvGiftStatusOrCountdownTime1;
      AppCompatTextView tvGiftStatusOrCountdownTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftStatusOrCountdownTime1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ItemPlayerBottomAssistGiftBinding((ConstraintLayout) rootView, clGiftName, imgGift,
          imgGiftLock, stvGiftMyCount, stvGiftSend, svGiftBg, tvGiftAssistNum, tvGiftCount,
          tvGiftName, tvGiftStatusOrCountdownTime, tvGiftStatusOrCountdownTime1);
    }
    // Example: if clGiftName and imgGift are found but imgGiftLock is not, id is R.id.imgGiftLock
    // at the break, and its full resource name goes into the message; later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
