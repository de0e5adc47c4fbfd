/*
 * Models a banner read from one JSON object by resolveTopicBannerItem. Missing ids default to -1
 * and missing strings default to empty.
 */
package org.melvetor.danmaku.db;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONObject;

public class TopicBannerItem {
	private String newBannerUrl;
	private int albumId;
	private int videoId;
	private String bannerTitle;
	/**
	 * Neither the constructor nor resolveTopicBannerItem sets this field, so it stays null until
	 * setAlbumTitle is called.
	 */
	private String albumTitle;
	private String videoUrl;

	public String getNewBannerUrl() {
		return newBannerUrl;
	}

	public void setNewBannerUrl(String newBannerUrl) {
		this.newBannerUrl = newBannerUrl;
	}

	public int getAlbumId() {
		return albumId;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public int getVideoId() {
		return videoId;
	}

	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}

	public String getBannerTitle() {
		return bannerTitle;
	}

	public void setBannerTitle(String bannerTitle) {
		this.bannerTitle = bannerTitle;
	}

	public String getAlbumTitle() {
		return albumTitle;
	}

	public void setAlbumTitle(String albumTitle) {
		this.albumTitle = albumTitle;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public TopicBannerItem(String newBannerUrl, int albumId, int videoId, String bannerTitle, String videoUrl) {
		this.newBannerUrl = newBannerUrl;
		this.albumId = albumId;
		this.videoId = videoId;
		this.bannerTitle = bannerTitle;
		this.videoUrl = videoUrl;
	}

	public static TopicBannerItem resolveTopicBannerItem(JSONObject album) {
		String newBannerUrl = JSONUtils.getString(album, "newBannerUrl", "");
		// Defaults to -1, not the 0 used by the album parsers, so an absent id stays distinct from
		// id 0.
		int albumId = JSONUtils.getInt(album, "bannerAlbumId", -1);
		int videoId = JSONUtils.getInt(album, "bannerVideoId", -1);
		String title = JSONUtils.getString(album, "bannerTitle", "");
		// The field videoUrl comes from the JSON key "videoHtml", not a key named "videoUrl".
		String videoUrl = JSONUtils.getString(album, "videoHtml", "");
		return new TopicBannerItem(newBannerUrl, albumId, videoId, title, videoUrl);
	}
}
