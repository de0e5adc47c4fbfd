/*
 * Binds the newer phone-binding dialog: a RelativeLayout root with three RelativeLayout sections,
 * a LinearLayout, a plain divider View, three EditTexts, a close image and five text views.
 * inflate builds the tree from dialog_bind_phone_new and passes it to bind. bind resolves the
 * fourteen children in declaration order inside a labeled block. Each found view is cast to its
 * declared type on assignment, so a view of the wrong class throws ClassCastException. A missing
 * one breaks to a NullPointerException naming its id. Only after all fourteen succeed does bind
 * construct the binding, so a caller never sees a partly filled instance. getRoot returns the root
 * cast from bind's argument.
 */
package org.evvovo.fungolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungolive.R;

/**
 * The binding class for the dialog_bind_phone_new.xml layout file.<br></br>
 */
@SuppressWarnings("all")
public final class DialogBindPhoneNewBinding implements ViewBinding {

  /**
   * This is the root bind received, cast to RelativeLayout. It is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentInputPhone;

  /**
   * This is a child found by the content_ll id, separate from the root. Its declared type is
   * RelativeLayout, so the layout's view must be of that class.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final RelativeLayout contentSetPhone;

  /**
   * It is typed as plain View, so any view class under content_set_phone_line passes bind. Callers
   * needing a specific type must cast it themselves.
   */
  @NonNull
  public final View contentSetPhoneLine;

  @NonNull
  public final RelativeLayout contentSetPw;

  /**
   * The three EditText fields must each be EditText or a subclass in the layout. Otherwise bind
   * throws on assignment.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The private constructor is reached only from bind after every argument has been checked. It
   * stores references as given and does no lookups.
   */
  private DialogBindPhoneNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentInputPhone, @NonNull RelativeLayout contentLl,
      @NonNull RelativeLayout contentSetPhone, @NonNull View contentSetPhoneLine,
      @NonNull RelativeLayout contentSetPw, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPw, @NonNull ImageView ivClose, @NonNull TextView tvCount,
      @NonNull TextView tvNext, @NonNull TextView tvPhoneNum, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentInputPhone = contentInputPhone;
    this.contentLl = contentLl;
    this.contentSetPhone = contentSetPhone;
    this.contentSetPhoneLine = contentSetPhoneLine;
    this.contentSetPw = contentSetPw;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPw = etPw;
    this.ivClose = ivClose;
    this.tvCount = tvCount;
    this.tvNext = tvNext;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. The branch below adds the root only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_phone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneNewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the child that failed. For
    // example, a layout missing both et_pw and tv_tip reports et_pw, since that lookup comes
    // first.
    missingId: {
      id = R.id.content_input_phone;
      LinearLayout contentInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (contentInputPhone == null) {
        break missingId;
      }

      id = R.id.content_ll;
      RelativeLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_set_phone;
      RelativeLayout contentSetPhone = ViewBindings.findChildViewById(rootView, id);
      if (contentSetPhone == null) {
        break missingId;
      }

      id = R.id.content_set_phone_line;
      // A miss here is reported like any other child, even though any view class would have
      // matched the declared type.
      View contentSetPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (contentSetPhoneLine == null) {
        break missingId;
      }

      id = R.id.content_set_pw;
      RelativeLayout contentSetPw = ViewBindings.findChildViewById(rootView, id);
      if (contentSetPw == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // From this lookup on, each remaining child is a TextView. All of them must be present in
      // the layout for bind to return.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after the fourteen lookups, so a wrong root type surfaces here as
      // ClassCastException rather than as a missing id.
      return new DialogBindPhoneNewBinding((RelativeLayout) rootView, contentInputPhone, contentLl,
          contentSetPhone, contentSetPhoneLine, contentSetPw, etCode, etPhone, etPw, ivClose,
          tvCount, tvNext, tvPhoneNum, tvTip, tvTitle);
    }
    // getResourceName converts the int id into its package:type/entry string so that the exception
    // text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
