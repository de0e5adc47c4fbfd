/*
 * Shows one user's message board and lets the viewer add new messages or reply to existing ones.
 * onCreate wires the pull-to-refresh list and adapter to listener objects, creates
 * MessageListHelper to load data, and creates MessageInputHelper for the input area; both helpers
 * share the activity's handler. The static methods each take the activity as an argument and
 * update its adapter, views and sliding state: filling or appending list data, inserting a new
 * message at the top, removing a row, or opening reply input and the options dialog.
 * selectedMessage records whether the next submission is a reply (set) or a new message (null).
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.modul.information.adapter.MessageListAdapter;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;
import com.zaltatro.fanxing.core.modul.information.helper.MessageDialogHelper;
import com.zaltatro.fanxing.core.modul.information.helper.MessageInputHelper;
import com.zaltatro.fanxing.core.modul.information.helper.MessageListHelper;
import com.zaltatro.fanxing.core.widget.ResizeLayout;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

public class MessageListActivity extends BaseUIActivity implements OnClickListener{
    
    /**
     * Puts the target user id under the "UserId" extra, the key onCreate reads back with a default
     * of -1.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("UserId", userId);
        context.startActivity(intent);
    }
    
    /**
     * Owner of the board being shown; comparing it with the session user decides the title, the
     * add-button label and the isSelf flag passed to the options dialog.
     */
    long userId;
    PullToRefreshListView listView;
    Dialog dialog;
    MessageListAdapter adapter;
    View loadingLayout;
    View refreshLayout;
    View inputRootLayout;
    
    // hides the list and shows the loading layout
    final void showListView() {
        listView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }
    
    /**
     * Created in onCreate after the views are bound and released in onDestroy.
     */
    MessageListHelper presenter;
    
    /**
     * Not assigned until the last line of onCreate, yet onClick and onKeyUp dereference it.
     */
    MessageInputHelper inputHelper;
    
    /**
     * Null means the input creates a new message, as the add button sets it; otherwise it holds
     * the adapter row being replied to or acted on.
     */
    MessageInfo selectedMessage;
    
    /**
     * A single instance is given to both the presenter and the input helper.
     */
    private Handler handler = new MessageListHandler(this);

    /**
     * Builds the reply hint from the row's nickname, so nickName "Ann" gives "回复Ann:". Sliding is
     * disabled while the input is open and turned back on by onMessageAdded or by onKeyUp once the
     * input is hidden.
     */
    static void replyToMessage(MessageListActivity activity, int position) {
        activity.selectedMessage = activity.adapter.getItem(position);
        String hint = String.format("回复%s:", activity.selectedMessage.nickName);
        activity.inputHelper.showReplyInput(hint);
        activity.setSlidingEnabled(false);
    }

    static void removeMessage(MessageListActivity activity, int position, MessageInfo info) {
        activity.adapter.removeItem(position);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Inserting at index 0 puts the new message at the top of the list. The input is closed and
     * sliding is re-enabled to undo what the add or reply action set.
     */
    static void onMessageAdded(MessageListActivity activity, MessageInfo info) {
        activity.inputHelper.hideInput();
        activity.setSlidingEnabled(true);
        activity.adapter.addItem(0, info);
        activity.adapter.notifyDataSetChanged();
    }

    static void setRefreshText(MessageListActivity activity, String text) {
        ((TextView) activity.refreshLayout.findViewById(R.id.fx_common_refresh_text)).setText(text);
    }

    /**
     * Replaces the adapter data, unlike appendMessages, which adds a further page; a null adapter
     * or null list leaves the current rows untouched.
     */
    static void setMessages(MessageListActivity activity, List list) {
        if (activity.adapter != null && list != null) {
            activity.adapter.setData(list);
        }
    }

    static void showMessageOptions(MessageListActivity activity, int position) {
        // True only when the board belongs to the logged-in user.
        boolean isSelf = activity.userId == UserSession.getUserId();
        activity.selectedMessage = activity.adapter.getItem(position);
        // The dialog is kept in a field so onDestroy can dismiss it if it is still showing.
        activity.dialog = MessageDialogHelper.showOptionDialog(activity, isSelf,
                new MessageOptionCallback(activity, position));
    }

    static void appendMessages(MessageListActivity activity, List list) {
        if (activity.adapter != null && list != null) {
            activity.adapter.appendData(list);
        }
    }

    /**
     * Shows the list and hides both the loading and refresh layouts, reversing the state that
     * showListView sets at startup.
     */
    static void showMessageList(MessageListActivity activity) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.refreshLayout.setVisibility(View.GONE);
    }

    static void showMessageListLayout(MessageListActivity activity) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.refreshLayout.setVisibility(View.GONE);
    }

    static void completeRefresh(MessageListActivity activity) {
        // Null guard because this may run when the list view has not been bound.
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onClick(View v) {
		// Reports the click to the NBS event tracer before the click is handled.
		NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.add_message_btn:
                // Clears any earlier reply target so this input is treated as a new message.
                selectedMessage = null;
                inputHelper.showInput();
                setSlidingEnabled(false);
                break;
        }
    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHomeAsUpLayout(true);
        
        setContentView(R.layout.fx_information_message_list_activity);
        // A missing extra yields -1.
        userId = getIntent().getLongExtra("UserId", -1);
        listView = (PullToRefreshListView) this.findViewById(R.id.fx_message_list);
        loadingLayout = this.findViewById(R.id.fx_common_loading_layout);
        refreshLayout = this.findViewById(R.id.fx_common_refresh_layout);
        inputRootLayout = this.findViewById(R.id.input_root_layout);
        if (userId == UserSession.getUserId()) {
            setTitle("我的留言");
        }
        adapter = new MessageListAdapter(this, ActivityHelper.getImageLoader());
        listView.attachAdapter(adapter);
        listView.setOnRefreshListener(new MessageRefreshListener(this));
        
        listView.setOnLoadMoreListener(new MessageLoadMoreListener(this));
        
        adapter.setOnReplyListener(new MessageItemReplyListener(this));
        adapter.setOnOptionListener(new MessageItemOptionListener(this));
        
        ((ResizeLayout) this.findViewById(R.id.resizelayout)).setResizeListener(new InputResizeListener(this));
        
        // Inflated with no parent, so its LayoutParams are built explicitly below before it is
        // added to the top bar.
        TextView add = (TextView) getLayoutInflater().inflate(R.layout.fx_infomation_message_list_top_right_layout, null);
        if (userId == UserSession.getUserId())
            add.setText("留言");
        add.setOnClickListener(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 10dp right margin, converted to pixels for the current screen density.
        layoutParams.rightMargin = AppUtils.dip2px(this, 10f);
        layoutParams.gravity = Gravity.CENTER;
        addTopRightView(add, layoutParams);
        // Shows the loading layout before loadData starts, so the empty list stays hidden until
        // results arrive.
        showListView();
        
        presenter = new MessageListHelper(this, handler, userId);
        presenter.loadData();
        inputHelper = new MessageInputHelper(this, inputRootLayout, handler);
    }
    
    @Override
    protected void onDestroy() {
        // Releases the presenter before super.onDestroy, then dismisses any open dialog so it does
        // not outlive the activity.
        presenter.release();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Lets the input helper handle back first; its return value says whether the key was
            // used.
            boolean keyBack = inputHelper.handleBack();
            // Sliding comes back as soon as the input area is no longer visible, whether or not
            // the helper consumed the key.
            if (!inputRootLayout.isShown()) {
                setSlidingEnabled(true);
            }
            if (keyBack) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
