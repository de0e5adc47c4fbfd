package com.umeng.fb.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/** Stand-in for the Umeng Feedback SDK (discontinued, not served): the conversation screen; without the service it shows no messages. */
public class FeedbackFragment extends Fragment {
  public static FeedbackFragment newInstance(String conversationId) {
    FeedbackFragment f = new FeedbackFragment();
    Bundle args = new Bundle();
    args.putString("conversation_id", conversationId);
    f.setArguments(args);
    return f;
  }

  /** No feedback service here: nothing new to show. */
  public void refresh() {
  }
}
