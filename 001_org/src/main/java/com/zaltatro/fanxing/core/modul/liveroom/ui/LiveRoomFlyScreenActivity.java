/*
 * Lets the user write a short text message in a live room and send it as either a fly-screen
 * message or a broadcast. onCreate fixes the mode from the launching intent's action. The mode
 * sets action, maxLength, flyScreenMode and the screen texts, and later chooses the string
 * resources, coin threshold and protocol. Listener objects created in onCreate receive the
 * activity and act on it through the static helpers and package-visible fields. A send must pass
 * room, login, empty-text and length checks; it then shows a waiting dialog and either sends at
 * once or first refreshes the user's info.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.utils.DialogUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomInfoHelper;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoHelper;
import com.zaltatro.fanxing.core.widget.EmoticonPanel;
import com.zaltatro.fanxing.core.widget.ResizeLayout;

public class LiveRoomFlyScreenActivity extends BaseUIActivity
{
	private EmoticonPanel emoticonPanel;

    private InputMethodManager inputMethodManager;

	private ImageView emoticonIcon;

	private TextView countText;

    EditText editText;

    private View inputLayout;

    /**
     * Set by onSendClick each time a send starts; dismissWaitingDialog and finish close it.
     */
    Dialog waitingDialog;

    /**
     * Read by toggleEmoticonPanel and by the panel show and hide methods to decide whether to hide
     * the keyboard and how to call setInputEnabled.
     */
    boolean keyboardVisible = false;;

    /**
     * Starts as the broadcast action and is overwritten in both branches of onCreate. Comparing it
     * with ACTION_SEND_FLYSCREEN picks the mode everywhere else.
     */
    String action = "com.zaltatro.fanxing.ACTION_SEND_BROADCAST";

    /**
     * Upper bound on message length, set in onCreate to 40 for fly-screen and 50 for broadcast. It
     * feeds the input filter, the remaining-count text and the send check.
     */
    int maxLength = 50;

	// true when sending a fly-screen message, false for a broadcast
	private boolean flyScreenMode = true;

	/**
	 * Checks run in a fixed order, and the first one that fails stops the send. Outside a room the
	 * user gets a notice, and when not logged in the login dialog opens. Empty or over-length
	 * trimmed text shows a toast that matches the mode.
	 */
	static void onSendClick(LiveRoomFlyScreenActivity activity)
	{
		if (RoomInfoHelper.isNotInRoom()) {
			ToastUtils.showNotice(activity, "\u60a8\u8fd8\u6ca1\u8fdb\u5165\u623f\u95f4!");
		} else if (!com.zaltatro.fanxing.core.common.global.GlobalUser.isLogin()) {
			DialogUtils.showLoginDialog(activity);
		} else {
			// The text is trimmed, so text of only spaces counts as empty, while the LengthFilter
			// counts untrimmed characters.
			String content = activity.editText.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastUtils.showToastRes(activity,
						ACTION_SEND_FLYSCREEN.equals(activity.action)
						? R.string.fx_liveroom_flyscreen_empty
						: R.string.fx_liveroom_broadcast_empty);
			} else if (content.length() > activity.maxLength) {
				ToastUtils.showToastRes(activity,
						ACTION_SEND_FLYSCREEN.equals(activity.action)
						? R.string.fx_liveroom_flyscreen_maxlen
						: R.string.fx_liveroom_broadcast_maxlen);
			} else {
				// The keyboard is hidden and the waiting dialog is stored before any network work,
				// so dismissWaitingDialog can close it later.
				activity.hideKeyboard();
				activity.waitingDialog = DialogUtils.showWaitingDialog(activity, R.string.fx_waiting);
				// When the locally held balance falls short, the send is not rejected here: the
				// user info is refreshed and the content is passed to FlyScreenCoinCheckCallback.
				if (activity.hasEnoughCoin()) {
					activity.sendMessage(content);
				} else {
					UserInfoHelper.refresh(activity, new FlyScreenCoinCheckCallback(activity, content));
				}
			}
		}
	}

	/**
	 * Sends content straight through sendMessage without repeating the room, login, length or coin
	 * checks made in onSendClick.
	 */
	static void performSend(LiveRoomFlyScreenActivity activity, String content)
	{
		activity.sendMessage(content);
	}

	/**
	 * Calls setInputEnabled(false), which makes the input layout unclickable and turns sliding on.
	 */
	static void disableInput(LiveRoomFlyScreenActivity activity, boolean flag)
	{
		activity.setInputEnabled(false);
	}

	/**
	 * Hides the keyboard first if it is visible, then flips the panel: a shown panel is hidden and
	 * a hidden one is shown.
	 */
	static void toggleEmoticonPanel(LiveRoomFlyScreenActivity activity)
	{
		if (activity.keyboardVisible) {
			activity.hideKeyboard();
		}
		if (activity.isEmoticonPanelShown()) {
			activity.hideEmoticonPanel();
		} else {
			activity.showEmoticonPanel();
		}
	}

	/**
	 * Opens the membership dialog only for non-members; for members nothing happens.
	 */
	static void checkMember(LiveRoomFlyScreenActivity activity)
	{
		if (!com.zaltatro.fanxing.core.common.global.GlobalUser.isMember()) {
			DialogUtils.showMemberDialog(activity);
		}
	}
	
	/**
	 * Both modes read the current room id and owner id from RoomInfoHelper and pass them with the
	 * content; only the protocol class and the callback differ. The early return keeps the
	 * fly-screen path from also sending a broadcast.
	 */
	private void sendMessage(String content) 
    {
        if (ACTION_SEND_FLYSCREEN.equals(action))
        {
        	int room_id = RoomInfoHelper.getRoomInfo().roomId;
        	long room_owner_id = RoomInfoHelper.getRoomOwnerId();
            com.zaltatro.fanxing.core.protocol.liveroom.SendFlyScreenProtocol flyScreenProtocol = new com.zaltatro.fanxing.core.protocol.liveroom.SendFlyScreenProtocol(this);
            flyScreenProtocol.send(room_id, room_owner_id, content, new FlyScreenSendCallback(this));
            return;
        }
        int room_id = RoomInfoHelper.getRoomInfo().roomId;
        long room_owner_id = RoomInfoHelper.getRoomOwnerId();
	    com.zaltatro.fanxing.core.protocol.liveroom.SendBroadcastProtocol broadcastProtocol = new com.zaltatro.fanxing.core.protocol.liveroom.SendBroadcastProtocol(this);
	    broadcastProtocol.send(room_id, room_owner_id, content, new BroadcastSendCallback(this));
    }

    /**
     * Sets sliding to the opposite of the clickable state, so enabling input disables sliding and
     * the reverse.
     */
    final void setInputEnabled(boolean enabled)
    {
        this.inputLayout.setClickable(enabled);
        setSlidingEnabled(!enabled);
    }

    /**
     * Both branches amount to setInputEnabled(keyboardVisible). This method restores the emoticon
     * icon and removes the panel from the sliding-ignored views, undoing showEmoticonPanel.
     */
    final void hideEmoticonPanel()
    {
        if (this.keyboardVisible) {
            setInputEnabled(true);
        } else {
            setInputEnabled(false);
        }

        this.emoticonIcon.setImageResource(R.drawable.fx_liveroom_chat_emotion);

        this.emoticonPanel.setVisibility(8);
        removeIgnoredView(this.emoticonPanel);
    }

    final void showEmoticonPanel()
    {
        if (this.keyboardVisible)
            setInputEnabled(true);
        else {
        	setInputEnabled(false);
        }

        // While the panel is open, the icon shows a keyboard image.
        this.emoticonIcon.setImageResource(R.drawable.fx_liveroom_keyboard_icon);

        // The second argument is true only in fly-screen mode for a member. For example, a member
        // in broadcast mode gets false, and the member button is hidden as well.
        this.emoticonPanel.attachInput(this.editText, ((!this.flyScreenMode) || (!com.zaltatro.fanxing.core.common.global.GlobalUser.isMember())) ? false : true);
        if (!this.flyScreenMode) {
            this.emoticonPanel.hideMemberButton();
        }

        this.emoticonPanel.setVisibility(0);

        // The panel is ignored by sliding while visible; hideEmoticonPanel removes it from that
        // set again.
        addSlidingIgnoredView(this.emoticonPanel);
    }

    /**
     * Visibility 0 is View.VISIBLE, so this is true only while the panel is shown.
     */
    final boolean isEmoticonPanelShown() {
        return this.emoticonPanel.getVisibility() == 0;
    }

    final void hideKeyboard()
    {
        // Hides the soft keyboard for the edit text's window and also resets the window's soft
        // input mode.
        this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        getWindow().setSoftInputMode(19);
    }

    /**
     * Fly-screen needs a balance of at least 1000 coins and broadcast at least 500. For example,
     * 999.5 coins fails for fly-screen but passes for broadcast.
     */
    final boolean hasEnoughCoin() {
        if (ACTION_SEND_FLYSCREEN.equals(action)) {
            return !(com.zaltatro.fanxing.core.common.global.GlobalUser.getUserInfo().getCoin() < 1000.0D);
        }
        return !(com.zaltatro.fanxing.core.common.global.GlobalUser.getUserInfo().getCoin() < 500.0D);
    }

    final void dismissWaitingDialog()
    {
        // Does nothing until a send has started, because waitingDialog is null before then.
        if (this.waitingDialog != null)
            this.waitingDialog.dismiss();
    }

    @Override
    public final void onBackAction()
    {
        super.onBackAction();
        finish();
    }

    @Override
    public final void onUserStateChanged()
    {
        super.onUserStateChanged();
        // When the panel is open it is shown again, so attachInput gets the current membership
        // after a login or membership change.
        if ((this.emoticonPanel != null) && (this.emoticonPanel.getVisibility() == 0))
            showEmoticonPanel();
    }

    @Override
    public void finish()
    {
        // The keyboard and the waiting dialog are closed before the activity finishes, so neither
        // stays up after it closes.
        hideKeyboard();
        dismissWaitingDialog();
        super.finish();
    }

    protected final void updateCountText()
    {
        // The remaining count is maxLength minus the trimmed length. For example, "hello" in
        // fly-screen mode gives 40 - 5 = 35. The formatted resource string goes through
        // Html.fromHtml before display.
        int count = this.editText.getText().toString().trim().length();
        String str = getString(R.string.fx_liveroom_send_limit, new Object[] { Integer.valueOf(this.maxLength - count) });
        this.countText.setText(Html.fromHtml(str));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showHomeAsUpLayout(true);
        setContentView(R.layout.fx_liveroom_flyscreen_activity);
        this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
        Button button = (Button)findViewAndSetClick(R.id.send_btn, new FlyScreenSendClickListener(this));
        this.editText = ((EditText)findViewById(R.id.edittext));
        // Only the exact fly-screen intent action selects fly-screen mode. Any other action,
        // including none, falls to broadcast with maxLength 50 and flyScreenMode false.
        if (ACTION_SEND_FLYSCREEN.equals(getIntent().getAction())) {
            this.action = "com.zaltatro.fanxing.ACTION_SEND_FLYSCREEN";
            this.maxLength = 40;
            setTitle(R.string.fx_liveroom_flyscreen_title);
            button.setText(R.string.fx_liveroom_flyscreen_send);
            this.editText.setHint(R.string.fx_liveroom_flyscreen_hint);
        }
        else {
            this.action = "com.zaltatro.fanxing.ACTION_SEND_BROADCAST";
            this.maxLength = 50;
            setTitle(R.string.fx_liveroom_broadcast_title);
            button.setText(R.string.fx_liveroom_broadcast_send);
            this.editText.setHint(R.string.fx_liveroom_broadcast_hint);
            this.flyScreenMode = false;
        }
        ((ResizeLayout)findViewById(R.id.resizelayout)).setResizeListener(new FlyScreenResizeListener(this));
        this.inputLayout = findViewById(R.id.input_layout);
        this.inputLayout.setOnClickListener(new FlyScreenInputLayoutClickListener(this));

        this.countText = ((TextView)findViewById(R.id.count_text));
        // The filter is installed after maxLength is chosen, so typing is capped at 40 or 50
        // characters.
        this.editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(this.maxLength) });
        this.editText.addTextChangedListener(new FlyScreenTextWatcher(this));
        this.editText.setOnClickListener(new FlyScreenEditTextClickListener(this));
        // Called once here so the count shows before any typing.
        updateCountText();

        this.emoticonIcon = ((ImageView)findViewAndSetClick(R.id.emotcion_icon, new FlyScreenEmoticonIconClickListener(this)));

        this.emoticonPanel = ((EmoticonPanel)findViewById(R.id.emoticon_layout));
        this.emoticonPanel.setPanelListener(new FlyScreenPanelListener(this));
        this.emoticonPanel.setEmoticonListener(new FlyScreenEmoticonListener(this));
    }

	private static final String ACTION_SEND_FLYSCREEN = "com.zaltatro.fanxing.ACTION_SEND_FLYSCREEN";
}
