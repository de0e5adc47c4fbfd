package com.umeng.comm.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the comment box. */
public class CommentEditText extends EditText {
  /** Told when Back is pressed in the box. */
  public interface EditTextBackEventListener {
    void onClickBack();
  }

  public CommentEditText(Context context) {
    super(context);
  }

  public CommentEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
