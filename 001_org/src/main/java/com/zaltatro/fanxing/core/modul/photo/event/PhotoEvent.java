package com.zaltatro.fanxing.core.modul.photo.event;

/**
 * Photo changes on the module's EventBus: 257 = a photo was deleted (data: its id, Integer),
 * 258 = a photo was added, 259 = a photo's comment count changed (data: BooleanIntPair of the photo's
 * index and the count).
 */
public class PhotoEvent {
	/**
	 * Listeners switch on these values, and data's class depends on the type, so check type before
	 * casting data.
	 */
	public static final int TYPE_DELETED = 257;
	public static final int TYPE_ADDED = 258;
	public static final int TYPE_COMMENT_COUNT = 259;

	public final int type;
	public final Object data;

	public PhotoEvent(int type, Object data) {
		this.type = type;
		this.data = data;
	}
}
