/*
 * Holds the display fields of one video ad (name, text, icon path and main image path) together
 * with its AdData, and converts them to and from JSON for caching. productInfoModel builds the
 * model from a data.js file under the ad's local directory. serialize and deserialize round-trip
 * the cached form under fixed short keys. A cached entry stays valid for one day, which is
 * 1*24*60*60*1000 = 86,400,000 ms. Callers attach the download task and listener, and only the
 * task's store file path is written out.
 */
package net.lorravik.tools.video.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import net.lorravik.tools.adcore.base.StreamUtils;
import net.lorravik.tools.base.common.cache.CacheableModel;
import net.lorravik.tools.base.common.download.task.FileDownloadTask;
import net.lorravik.tools.base.common.util.JsonUtils;
import net.lorravik.tools.base.common.util.StringUtils;
import net.lorravik.tools.video.listener.VideoApkDownloadListener;

import org.json.JSONObject;

public class VideoInfoModel implements CacheableModel {
	public String id;
	public String name; 
	public String adText; //描述文本
	public String icon; //图标
	public String image; //主图
	public AdData data;
	public String url;

	/**
	 * Saved file path. serialize writes the attached download task's store file path instead when
	 * a task is set.
	 */
	public String spath;
	// 数据保存时间
	private long validCacheTime_ms = 1 * 24 * 60 * 60 * 1000L;
	public int adNum;
	public boolean isDownloadComplete = false;
	private VideoApkDownloadListener downloadListener;
	
	/**
	 * serialize and deserialize share these keys, so renaming one stops entries that are already
	 * cached from being read back.
	 */
	private final String idKey = "id";
	private final String nameKey = "name";
	private final String adTextKey = "adtext";
	private final String iconKey = "siu";
	private final String bannerKey = "banner";
	private final String dataKey = "data";
	private final String spathKey = "spath";
	private final String urlKey = "url";
	private FileDownloadTask downloadTask;
	
	@Override
	public boolean deserialize(String json) {
		try {
			JSONObject object = JsonUtils.toJsonObject(json);
			id = JsonUtils.getString(object, idKey, "");
			name = JsonUtils.getString(object, nameKey, "");
			adText = JsonUtils.getString(object, adTextKey, "");
			icon = JsonUtils.getString(object, iconKey, "");
			image = JsonUtils.getString(object, bannerKey, "");
			spath = JsonUtils.getString(object, spathKey, "");
			String adDataString = JsonUtils.getString(object, dataKey, "");
			JSONObject dataObject = null;
			dataObject = JsonUtils.toJsonObject(adDataString);
			data = new AdData();
			data.fromJson(dataObject);
			isDownloadComplete = true;
			url = data.link;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 获取ad文件的基本信息。
	 */
	public JSONObject getAdInfoData() {
		// Uses keys that differ from serialize (info, icon, img). On any failure it returns null,
		// not a partial object.
		JSONObject object = new JSONObject();
		try {
			object.put(idKey, id);
			object.put(nameKey, name);
			object.put("info", adText);
			object.put("icon", icon);
			object.put("img", image);
		} catch (Throwable e) {
			e.printStackTrace();
			object = null;
		}
		return object;
	}
	
	@Override
	public String getCacheKey() {
		return "XIWJ09SK";
	}
	
	/**
	 * 获取下载监听器
	 */
	public VideoApkDownloadListener getDownloadListener() {
		return downloadListener;
	}
	
	public FileDownloadTask getFileDownloadTask() {
		return downloadTask;
	}
	
	@Override
	public long getValidCacheTime_ms() {
		return validCacheTime_ms;
	}
	
	/**
	 * The icon and banner names are prefixed with localPath. For example, localPath ".../source/"
	 * and siu "a.png" give ".../source/a.png". Exceptions are ignored, and any fields already set
	 * keep their values.
	 */
	public void parserData(JSONObject object, String localPath) {
		try {
			id = JsonUtils.getString(object, "id", "");
			name = JsonUtils.getString(object, "name", "");
			adText = JsonUtils.getString(object, "adtext", "");
			icon = localPath + JsonUtils.getString(object, "siu", "");
			image = localPath + JsonUtils.getString(object, "banner", "");
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns true only when data.js could be read and has more than 16 characters. In every other
	 * case the previous display fields stay as they were.
	 */
	public boolean productInfoModel(AdData adData) {
		boolean result = false;
		try {
			if (adData == null) {
				return result;
			}
			// localDir, a separator, then "source/", so the file read is
			// <localDir>/source/data.js.
			String localPath = adData.localDir + File.separator + "source/";
			File dataFile = new File(localPath + "data.js");
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(dataFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			String data = null;
			try {
				data = StreamUtils.readString(fis);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// The AdData is stored even when the parse below does not run.
			this.data = adData;
			if (!StringUtils.isEmpty(data) && data.length() > 16) {
				JSONObject object = null;
				// Removes the leading call wrapper and every ");" in the text, so the remaining
				// body parses as a JSON object.
				object = JsonUtils.toJsonObject(data.replace("YM.EXPORTS.start(", "").replace(");", ""));
				parserData(object, localPath);
				url = adData.link;
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public String serialize() {
		JSONObject object = new JSONObject();
		String value = null;
		try {
			object.put(idKey, id);
			object.put(nameKey, name);
			object.put(adTextKey, adText);
			object.put(iconKey, icon);
			object.put(bannerKey, image);
			if (downloadTask != null) {
				object.put(spathKey, downloadTask.getStoreFile().getPath());
			} else {
				object.put(spathKey, spath);
			}
			if (data != null) {
				object.put(dataKey, data.toJson());
			}
			value = object.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public void setDownloadListener(VideoApkDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}
	
	/**
	 * 设置下载任务
	 */
	public void setDownloadTask(FileDownloadTask downloadTask) {
		this.downloadTask = downloadTask;
	}
}
