package org.melvetor.danmaku.db;

import java.util.ArrayList;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;

public class TopicAlbumItem {
	private int index;
	private int id;
	private String title;
	private int vtype;
	private String videoHtml;
	private ArrayList<String> videoUrls;
	private int typeSport;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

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

	public int getVtype() {
		return vtype;
	}

	public void setVtype(int vtype) {
		this.vtype = vtype;
	}

	public String getVideoHtml() {
		return videoHtml;
	}

	public void setVideoHtml(String videoHtml) {
		this.videoHtml = videoHtml;
	}

	public ArrayList<String> getVideoUrls() {
		return videoUrls;
	}

	/**
	 * Performs the same assignment as setVideoUrls, replacing the list reference.
	 */
	public void setVideoUrl(ArrayList<String> videoUrls) {
		this.videoUrls = videoUrls;
	}

	public void setVideoUrls(ArrayList<String> videoUrls) {
		this.videoUrls = videoUrls;
	}

	public int getTypeSport() {
		return typeSport;
	}

	public void setTypeSport(int typeSport) {
		this.typeSport = typeSport;
	}

	/**
	 * Leaves typeSport at its default of 0; the parsers in this class use this constructor.
	 */
	public TopicAlbumItem(int index, int id, String title, int vtype, String videoHtml, ArrayList<String> videoUrls) {
		this.index = index;
		this.id = id;
		this.title = title;
		this.vtype = vtype;
		this.setVideoHtml(videoHtml);
		this.videoUrls = videoUrls;
	}

	public TopicAlbumItem(int index, int id, String title, int vtype, String videoHtml, ArrayList<String> videoUrls, int typeSport) {
		this.index = index;
		this.id = id;
		this.title = title;
		this.vtype = vtype;
		this.setVideoHtml(videoHtml);
		this.videoUrls = videoUrls;
		this.typeSport = typeSport;
	}

	// Builds "defini://<url>#<tag>" entries; falls back to an invalid placeholder entry.
	public static ArrayList<String> resolveVideoUrls(JSONArray urls) {
		// A null array counts as empty, so the returned list is never empty.
		int len = (urls != null ? urls.length() : 0);
		ArrayList<String> strUrls = new ArrayList<String>();
		if (len == 0) {
			strUrls.add("defini://htmlContentInvalid#普通");
		} else {
			for (int i = 0; i < len; ++i) {
				try {
					JSONObject obj = urls.getJSONObject(i);
					String tag = "#" + JSONUtils.getString(obj, "tag", "普通");
					strUrls.add("defini://" + JSONUtils.getString(obj, "url", "htmlContentInvalid") + tag);
				} catch (JSONException e) {
					if (Constants.Debug)
						e.printStackTrace();
					strUrls.add("defini://htmlContentInvalid#普通");
				}
			}
		}
		return strUrls;
	}

	public static TopicAlbumItem resolveTopicChildMoreItem(JSONObject video, int index) {
		int id = JSONUtils.getInt(video, "id", 0);
		String title = JSONUtils.getString(video, "title", "");
		// vtype defaults to 1, not 0, matching defaultTopicChildMoreItem.
		int vtype = JSONUtils.getInt(video, "vtype", 1);
		String videoHtml = JSONUtils.getString(video, "videoHtml", "");
		ArrayList<String> videoUrls = resolveVideoUrls(JSONUtils.getJSONArray(video, "videos", null));
		return new TopicAlbumItem(index, id, title, vtype, videoHtml, videoUrls);
	}

	public static TopicAlbumItem defaultTopicChildMoreItem(int index) {
		ArrayList<String> strUrls = new ArrayList<String>();
		strUrls.add("defini://htmlContentInvalid#普通");
		return new TopicAlbumItem(index, 0, "", 1, "", strUrls);
	}
}
