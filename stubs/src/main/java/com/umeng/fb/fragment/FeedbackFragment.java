package com.umeng.fb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import com.umeng.fb.model.Conversation;

/**
 * Stand-in for the Umeng Feedback SDK (discontinued, not served): the conversation screen, built in code: the
 * conversation's messages listed above an input and a send button; a message sent is kept in the conversation.
 */
public class FeedbackFragment extends Fragment {
  private Conversation conversation;
  private ArrayAdapter<String> messages;

  public static FeedbackFragment newInstance(String conversationId) {
    FeedbackFragment f = new FeedbackFragment();
    Bundle args = new Bundle();
    args.putString("conversation_id", conversationId);
    f.setArguments(args);
    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = inflater.getContext();
    conversation = new Conversation(context, requireArguments().getString("conversation_id"));
    messages = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
    ListView list = new ListView(context);
    list.setAdapter(messages);
    EditText input = new EditText(context);
    input.setHint("请输入您的意见或建议");
    Button send = new Button(context);
    send.setText("发送");
    send.setOnClickListener(v -> {
      String text = input.getText().toString().trim();
      if (!text.isEmpty()) {
        // Here a sent message is only kept on the device; the Umeng Feedback SDK also sends the
        // user's replies to its service.
        conversation.addUserReply(text);
        input.setText("");
        refresh();
      }
    });
    LinearLayout bar = new LinearLayout(context);
    bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    bar.addView(send);
    LinearLayout page = new LinearLayout(context);
    page.setOrientation(LinearLayout.VERTICAL);
    page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    page.addView(bar);
    refresh();
    return page;
  }

  /** Lists the conversation's kept messages again. */
  public void refresh() {
    messages.clear();
    messages.addAll(conversation.getReplyList());
  }
}
