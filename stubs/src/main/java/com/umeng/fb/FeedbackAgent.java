package com.umeng.fb;

import android.content.Context;
import com.umeng.fb.model.Conversation;

/** Stand-in for the Umeng Feedback SDK (discontinued, not served): the app's feedback conversations. */
public class FeedbackAgent {
  private final Context context;

  public FeedbackAgent(Context context) {
    this.context = context;
  }

  /** The conversation of this installation, named after the app package. */
  public Conversation getDefaultConversation() {
    return new Conversation(context, context.getPackageName() + ".feedback");
  }
}
