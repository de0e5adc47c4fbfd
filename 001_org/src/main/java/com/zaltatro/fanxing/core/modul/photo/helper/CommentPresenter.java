/*
 * Loads comments and adds or deletes single comments through PhotoCommentProtocol, reporting each
 * outcome to a Callback. It keeps the last loaded page, whether another page may exist, and a
 * running comment count. Each count change is clamped at zero and posted on the default EventBus
 * together with photoIndex. After release drops the callback, any responses still pending are
 * ignored and no counts are posted.
 */
package com.zaltatro.fanxing.core.modul.photo.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltatro.fanxing.core.common.utils.BooleanIntPair;
import com.zaltatro.fanxing.core.modul.photo.entity.PhotoCommentInfo;
import com.zaltatro.fanxing.core.modul.photo.event.PhotoEvent;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.photo.PhotoCommentProtocol;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A photo's comments page by page, adding and deleting comments; results go to the callback and a
 * changed count is posted as a PhotoEvent (259) for the full-screen viewer.
 */
public class CommentPresenter {

	/** What the comment screen is told. */
	public interface Callback {
		void onCommentsLoaded(List<PhotoCommentInfo> list, boolean first);

		void onLoadFailed(String message);

		void onCommentAdded(PhotoCommentInfo info);

		void onCommentDeleted(int position, PhotoCommentInfo info);

		void onActionFailed(String message);

		/** The input sent a text. */
		void onSendComment(String content);
	}

	/**
	 * A page with fewer than 20 entries ends paging. A page of exactly 20 still allows one more
	 * request, which may come back empty.
	 */
	public static final int PAGE_SIZE = 20;

	private final Context context;
	private Callback callback;
	private final long userId;
	private final int photoId;
	private final int photoIndex;
	/**
	 * Holds the last page that loaded. It stays 0 until the first success, so a loadMore before
	 * then asks for page 1.
	 */
	private int page;
	/**
	 * Set from the server's count when a loaded page carries one. Adding or deleting a comment
	 * changes it locally by one.
	 */
	private int count;
	private boolean hasMore = true;

	public CommentPresenter(Context context, Callback callback, long userId, int photoId, int photoIndex) {
		this.context = context;
		this.callback = callback;
		this.userId = userId;
		this.photoId = photoId;
		this.photoIndex = photoIndex;
	}

	static List<PhotoCommentInfo> parse(JSONArray array) {
		// A null array gives an empty list, so callers can always read size.
		if (array == null) {
			return new ArrayList<PhotoCommentInfo>();
		}
		return new Gson().fromJson(array.toString(), new TypeToken<List<PhotoCommentInfo>>() {
		}.getType());
	}

	private void countChanged(int newCount) {
		// The count is clamped at zero. For example, a delete when count is already 0 posts 0, not
		// -1.
		count = Math.max(0, newCount);
		EventBus.getDefault().post(new PhotoEvent(PhotoEvent.TYPE_COMMENT_COUNT,
				new BooleanIntPair<Integer, Integer>(photoIndex, count)));
	}

	public void loadComments() {
		load(1);
	}

	public void loadMore() {
		if (hasMore) {
			load(page + 1);
		}
	}

	private void load(final int next) {
		// The fourth argument is true only when userId is -1.
		new PhotoCommentProtocol(context).request(photoId, next, PAGE_SIZE, userId == -1L, new ProtocolCallback() {
			@Override
			public void onSuccess(JSONObject data) {
				if (callback == null) {
					return;
				}
				List<PhotoCommentInfo> list = parse(data.optJSONArray("list"));
				// page and hasMore change only on success, so a failed load can be retried with
				// the same page number.
				page = next;
				hasMore = list.size() >= PAGE_SIZE;
				// The count is replaced only when the response has a count field; otherwise the
				// local value stays.
				if (data.has("count")) {
					countChanged(data.optInt("count"));
				}
				// next == 1 tells the screen to replace its list instead of appending to it.
				callback.onCommentsLoaded(list, next == 1);
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				if (callback != null) {
					callback.onLoadFailed(errorMessage);
				}
			}
		});
	}

	public void addComment(String content, PhotoCommentInfo replyTo) {
		// With no reply target, 0 is sent in place of a comment's photoDiscussId.
		new PhotoCommentProtocol(context).add(photoId, content, replyTo == null ? 0 : replyTo.photoDiscussId,
				new ProtocolCallback() {
					@Override
					public void onSuccess(JSONObject data) {
						if (callback == null) {
							return;
						}
						PhotoCommentInfo info = new Gson().fromJson(data.toString(), PhotoCommentInfo.class);
						// The count goes up by one locally instead of being fetched again.
						countChanged(count + 1);
						callback.onCommentAdded(info);
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						if (callback != null) {
							callback.onActionFailed(errorMessage);
						}
					}
				});
	}

	/**
	 * position is not sent to the server; it is only handed back to onCommentDeleted so the screen
	 * can remove that row.
	 */
	public void deleteComment(final int position, final PhotoCommentInfo info) {
		new PhotoCommentProtocol(context).delete(info.photoDiscussId, new ProtocolCallback() {
			@Override
			public void onSuccess(JSONObject data) {
				if (callback == null) {
					return;
				}
				countChanged(count - 1);
				callback.onCommentDeleted(position, info);
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				if (callback != null) {
					callback.onActionFailed(errorMessage);
				}
			}
		});
	}

	public void release() {
		callback = null;
	}
}
