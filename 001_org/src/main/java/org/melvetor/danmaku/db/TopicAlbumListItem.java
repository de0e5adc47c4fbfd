/*
 * Turns a JSON array of show objects into list items. Each item carries display fields, flags, an
 * image URL and the first video from its "items" array. resolveTopicChildList walks the array and
 * skips non-object elements. It fills missing keys with defaults and hands video parsing to
 * resolveLatestUrl. That method reuses the TopicAlbumItem parser and falls back to its default
 * item.
 */
package org.melvetor.danmaku.db;

import java.util.ArrayList;

import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;

public class TopicAlbumListItem {
	private int id;
	private String title;
	private String info1;
	private String info2;
	private int ttype;
	/**
	 * Holds the first entry of the show's "items" array; it is never null after parsing.
	 */
	private TopicAlbumItem videoItem;
	private boolean hot;
	/**
	 * Read from the JSON key "new".
	 */
	private boolean newV;
	private String playOrder;
	private int likeNum;
	/**
	 * Read from the JSON key "picUrl".
	 */
	private String imageUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo1() {
		return info1;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

	public int getTtype() {
		return ttype;
	}

	public void setTtype(int ttype) {
		this.ttype = ttype;
	}

	public TopicAlbumItem getVideoItem() {
		return videoItem;
	}

	public void setVideoItem(TopicAlbumItem videoItem) {
		this.videoItem = videoItem;
	}

	public boolean isHot() {
		return hot;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public boolean isNewV() {
		return newV;
	}

	public void setNewV(boolean newV) {
		this.newV = newV;
	}

	public String getPlayOrder() {
		return playOrder;
	}

	public void setPlayOrder(String playOrder) {
		this.playOrder = playOrder;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public TopicAlbumListItem(int id, String title, String info1, String info2, int ttype, TopicAlbumItem videoItem, boolean hot, boolean newV, String playOrder, int likeNum,
			String imageUrl) {
		this.id = id;
		this.title = title;
		this.info1 = info1;
		this.info2 = info2;
		this.ttype = ttype;
		this.videoItem = videoItem;
		this.hot = hot;
		this.newV = newV;
		this.playOrder = playOrder;
		this.likeNum = likeNum;
		this.imageUrl = imageUrl;
	}

	/**
	 * Only element 0 is read. A null or empty array throws inside the try, and the broad catch
	 * then returns the default item, so callers always receive an item with index 0.
	 */
	private static TopicAlbumItem resolveLatestUrl(JSONArray latestUrl) {
		TopicAlbumItem item = null;
		try {
			item = TopicAlbumItem.resolveTopicChildMoreItem(latestUrl.getJSONObject(0), 0);
		} catch (Exception e) {
			if (Constants.Debug)
				e.printStackTrace();
			item = TopicAlbumItem.defaultTopicChildMoreItem(0);
		}
		return item;
	}

	public static ArrayList<TopicAlbumListItem> resolveTopicChildList(JSONArray shows) {
		// A null input gives null, while an empty array gives an empty list, so callers must check
		// for null.
		if (shows == null)
			return null;
		ArrayList<TopicAlbumListItem> childs = new ArrayList<TopicAlbumListItem>();
		int len = shows.length();
		for (int i = 0; i < len; i++) {
			JSONObject show = null;
			try {
				show = shows.getJSONObject(i);
			} catch (JSONException e) {
				if (Constants.Debug)
					e.printStackTrace();
				// Skipping means the result can be shorter than shows, so list positions need not
				// match array positions.
				continue;
			}
			int id = JSONUtils.getInt(show, "id", 0);
			String title = JSONUtils.getString(show, "title", "");
			String info1 = JSONUtils.getString(show, "info1", "");
			String info2 = JSONUtils.getString(show, "info2", "");
			int ttype = JSONUtils.getInt(show, "ttype", 0);
			TopicAlbumItem videoItem = resolveLatestUrl(JSONUtils.getJSONArray(show, "items", null));
			// A value counts as true when it contains an uppercase "Y", so "Y" and "YES" are true,
			// while "yes" and the default "N" are false.
			boolean hot = JSONUtils.getString(show, "hot", "N").contains("Y");
			boolean newV = JSONUtils.getString(show, "new", "N").contains("Y");
			// Stored as a plain string with "low2high" as the default; its values are not checked
			// here.
			String playOrder = JSONUtils.getString(show, "playOrder", "low2high");
			int likeNum = JSONUtils.getInt(show, "likeNum", 0);
			String picUrl = JSONUtils.getString(show, "picUrl", "");
			// When StringUtils.isEmpty reports the URL empty, a fixed placeholder URL is stored,
			// so imageUrl is never left empty.
			if (StringUtils.isEmpty(picUrl)) {
				picUrl = "http://invalid";
			}
			childs.add(new TopicAlbumListItem(id, title, info1, info2, ttype, videoItem, hot, newV, playOrder, likeNum, picUrl));
		}
		return childs;
	}
}
