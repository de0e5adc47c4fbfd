/*
 * Keeps two in-memory lists, public and private, and shows one of them through a single
 * ArrayAdapter that refresh() refills from the selected list. Socket events arrive over EventBus
 * on the main thread: chat (501) goes to a list by its secret flag, and the listed system commands
 * go to the public list. The list view, tab clicks and EventBus registration are set up in
 * onViewAttached; onDestroy drops the registration.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.socket.entity.ChatMsg;
import com.zaltatro.fanxing.core.socket.entity.SocketEvent;
import com.zaltatro.fanxing.core.socket.entity.SystemMsg;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The room's chat: a public tab (chat, notices, system messages) and a private tab (secret
 * messages), fed by the room socket. A new private message marks the private tab; a message's
 * sender opens that user's card when clicked.
 */
public final class ChatBarDelegate extends LiveRoomDelegate {

	/**
	 * One chat row: ArrayAdapter shows toString(), and system rows carry senderId 0, so clicking
	 * them opens no card.
	 */
	private static final class Line {
		final String text;
		final long senderId;

		Line(String text, long senderId) {
			this.text = text;
			this.senderId = senderId;
		}

		@Override
		public String toString() {
			return text;
		}
	}

	private final List<Line> publicLines = new ArrayList<Line>();
	private final List<Line> privateLines = new ArrayList<Line>();
	private ArrayAdapter<Line> adapter;
	/**
	 * The selected tab, 0 for public or 1 for private; it starts at 0.
	 */
	private int tab;

	ChatBarDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	void onViewAttached(View view) {
		ListView list = (ListView) view.findViewById(R.id.liveroom_chat_list);
		adapter = new ArrayAdapter<Line>(activity, android.R.layout.simple_list_item_1, new ArrayList<Line>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Line line = adapter.getItem(position);
				if (line != null && line.senderId > 0) {
					activity.onUserCardClick(line.senderId);
				}
			}
		});
		tabClick(R.id.liveroom_chat_tab_public, 0);
		tabClick(R.id.liveroom_chat_tab_private, 1);
		// The check keeps a second attach from registering the same subscriber twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	private void tabClick(int id, final int index) {
		View tabView = find(id);
		if (tabView != null) {
			tabView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(index, true);
				}
			});
		}
	}

	/** Shows the tab's messages (0 public, 1 private); with notify the room switches its input too. */
	public void selectTab(int index, boolean notify) {
		tab = index;
		View publicTab = find(R.id.liveroom_chat_tab_public);
		View privateTab = find(R.id.liveroom_chat_tab_private);
		if (publicTab != null && privateTab != null) {
			publicTab.setSelected(index == 0);
			privateTab.setSelected(index == 1);
		}
		// Opening the private tab clears its new-message mark; showPrivateTip sets the mark only
		// while another tab is selected.
		if (index == 1) {
			View tip = find(R.id.liveroom_chat_private_tip);
			if (tip != null) {
				tip.setVisibility(View.GONE);
			}
		}
		refresh();
		if (notify) {
			sendMessage(700, index);
		}
	}

	public void showPrivateTip() {
		View tip = find(R.id.liveroom_chat_private_tip);
		if (tip != null && tab != 1) {
			tip.setVisibility(View.VISIBLE);
		}
	}

	public void clearMessages() {
		publicLines.clear();
		privateLines.clear();
		refresh();
	}

	private void refresh() {
		if (adapter != null) {
			// Before onViewAttached the adapter is null and nothing is shown, but the lists still
			// collect messages.
			adapter.clear();
			adapter.addAll(tab == 1 ? privateLines : publicLines);
		}
	}

	public void onEventMainThread(SocketEvent event) {
		if (event == null) {
			return;
		}
		if (event.cmd == 501) {
			try {
				ChatMsg msg = new Gson().fromJson(event.content, ChatMsg.class);
				if (msg == null || msg.content == null) {
					return;
				}
				ChatMsg.Content c = msg.content;
				// With no receiver this gives "A: hi", and with receiver B it gives "A 对 B 说: hi";
				// issecrect 1 files the row as private, and any other value files it as public.
				String text = c.receivername == null || c.receivername.length() == 0
						? c.sendername + ": " + c.chatmsg
						: c.sendername + " 对 " + c.receivername + " 说: " + c.chatmsg;
				(c.issecrect == 1 ? privateLines : publicLines).add(new Line(text, c.senderid));
			} catch (RuntimeException e) {
				// Content that Gson cannot parse is dropped without a refresh.
				return;
			}
		} else if (event.cmd <= 99 || event.cmd == 608 || event.cmd == 611 || event.cmd == 801 || event.cmd == 802) {
			// Commands up to 99, negative ones included, and 608, 611, 801 and 802 become system
			// rows; other commands are ignored.
			SystemMsg msg = SystemMsg.parse(event.cmd, event.content);
			if (msg.content == null) {
				return;
			}
			publicLines.add(new Line(msg.content, 0));
		} else {
			return;
		}
		// Rows join their list even while the other tab is shown, so switching tabs later shows
		// them.
		refresh();
	}

	@Override
	public void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
