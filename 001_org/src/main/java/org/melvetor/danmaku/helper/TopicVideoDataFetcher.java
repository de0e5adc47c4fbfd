/*
 * Loads topic video data as text over HTTP through PostClient and can keep a copy in a file named
 * by the MD5 of the theme, with the time of the last save stored in an ORMLite table. Without a
 * theme, the result goes to onSuccess and is never cached. With a theme, a fresh table row plus an
 * existing file yields onRefresh with the file contents; otherwise a fetch runs. With a theme and
 * caching on, the file goes to onCache first and a refetch follows when it is stale. A cached
 * fetch calls onStartRefresh, and on success calls onRefresh, rewrites the file and stamps the
 * time; a failure logs an analytics event and calls onError. mRequestUrl and mFileId are instance
 * fields read when the response arrives, so overlapping requests on one instance share them.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;
import android.os.Environment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.MD5Utils;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.TopicDataCacheItem;

public class TopicVideoDataFetcher {

	private static final String LOGTAG = "TopicVideoDataFetcher";
	private CallBack mCallBack;
	/**
	 * Stays null if the helper or DAO lookup throws. checkIfNeedUpdate then always asks for a
	 * refetch, and updateLastCacheTime does nothing.
	 */
	private DBHelper databaseHelper = null;
	private QueryBuilder<TopicDataCacheItem, Integer> queryBuilder;
	private FileCache mFileCache;
	private String mFileId;
	private String mRequestUrl;
	/**
	 * Compared directly with the difference between two currentTimeMillis readings in
	 * checkIfNeedUpdate.
	 */
	private int mTimeOut;
	private Dao<TopicDataCacheItem, Integer> mDataCacheDao;
	private Context mContext;
	private static final boolean ENABLE_LOG = false;

	public TopicVideoDataFetcher(Context context) {
		mContext = context;
		mFileCache = new FileCache(mContext);

		try {
			databaseHelper = OpenHelperManager.getHelper(mContext, DBHelper.class);
			mDataCacheDao = databaseHelper.getTopicDataCacheItemDao();
			queryBuilder = mDataCacheDao.queryBuilder();
		} catch (SQLException e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
		}

		// A missing or non-numeric setting makes parseInt throw, and the fallback 1 * 60 * 60 =
		// 3600 is used.
		String dataFetchTimeOut = CommonCache.serverConfig.topic_data_fetch_timeout;
		try {
			mTimeOut = Integer.parseInt(dataFetchTimeOut);
		} catch (Exception e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
			mTimeOut = 1 * 60 * 60;
		}
	}

	public void addCallBack(CallBack callBack) {
		mCallBack = callBack;
	}

	/**
	 * Matches rows whose fileID contains mFileId anywhere (LIKE with % on both sides), updates the
	 * first match's time, or inserts a new row when none match. A SQL error ends the call without
	 * any callback.
	 */
	private void updateLastCacheTime() {
		if (mDataCacheDao != null) {
			List<TopicDataCacheItem> list = new ArrayList<TopicDataCacheItem>();
			try {
				list = queryBuilder.where().like("fileID", "%" + mFileId + "%").query();
				if (list.size() > 0) {
					TopicDataCacheItem temp = list.get(0);
					temp.setCacheTime(System.currentTimeMillis());
					mDataCacheDao.update(temp);
				} else {
					mDataCacheDao.create(new TopicDataCacheItem(mFileId, System.currentTimeMillis()));
				}
			} catch (SQLException e) {
				if (Constants.Debug) {
					e.printStackTrace();
				}
				return;
			}
		}
	}

	/**
	 * Returns true, meaning refetch, when the DAO is missing, the query fails, no row matches or
	 * the row is too old. For example, with mTimeOut 3600, a row stamped at t and a current time
	 * of t + 5000, 5000 > 3600 gives true.
	 */
	private boolean checkIfNeedUpdate() {
		if (mDataCacheDao != null) {
			List<TopicDataCacheItem> list = new ArrayList<TopicDataCacheItem>();
			try {
				list = queryBuilder.where().like("fileID", "%" + mFileId + "%").query();
			} catch (SQLException e) {
				if (Constants.Debug) {
					e.printStackTrace();
				}
				return true;
			}
			long currentTime = System.currentTimeMillis();
			if (list.size() > 0) {
				TopicDataCacheItem temp = list.get(0);
				if (currentTime - temp.getCacheTime() > mTimeOut) {
					new SimpleDateFormat("HH:mm:ss");
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		}
		return true;
	}

	private void tryToUpdateCacheData() {
		if (checkIfNeedUpdate()) {
			fetchDataFromServerAndCache();
		}
	}

	/**
	 * Overwrites any earlier file for the id. An IOException is swallowed, and the database time
	 * is still updated by the caller afterwards.
	 */
	private void backupCacheData(String id, String content) {
		File cacheFile = mFileCache.getFile(id);
		FileWriter wt;
		try {
			wt = new FileWriter(cacheFile);
			wt.write(content.toCharArray());
			wt.close();
		} catch (IOException e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
			return;
		}
	}

	/**
	 * Reads the whole file in 1024-char chunks. A null return means the read failed, and
	 * fetchCacheDataAndTryUpdate treats that as a cache miss.
	 */
	private String resolveCacheData(File cacheFile) {
		FileReader fr;
		try {
			fr = new FileReader(cacheFile);
			StringBuffer sb = new StringBuffer();
			char[] buf = new char[1024];
			int len = 0;
			while ((len = fr.read(buf)) != -1) {
				sb.append(new String(buf, 0, len));
			}
			fr.close();
			return sb.toString();
		} catch (IOException e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Uses the external cache directory when storage is mounted and the internal one otherwise.
	 * getFile uses the id as the file name unchanged, so a null id maps to a file named "null".
	 */
	private class FileCache {
		private File cacheDir;

		public FileCache(Context context) {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				cacheDir = context.getExternalCacheDir();
			else
				cacheDir = context.getCacheDir();
			if (!cacheDir.exists())
				cacheDir.mkdirs();
		}

		public File getFile(String fileId) {
			String filename = String.valueOf(fileId);
			File f = new File(cacheDir, filename);
			return f;
		}

		public void clear() {
			File[] files = cacheDir.listFiles();
			for (File f : files)
				f.delete();
		}

	}

	/**
	 * On a hit, the stored text goes out through onCache first. The freshness check and any
	 * refetch run only when a callback is set, and a refetch later delivers onRefresh with the new
	 * data.
	 */
	private void fetchCacheDataAndTryUpdate() {
		File cacheFile = mFileCache.getFile(mFileId);
		if (!cacheFile.exists()) {
			fetchDataFromServerAndCache();
		} else {
			String content = resolveCacheData(cacheFile);
			if (content == null) {
				fetchDataFromServerAndCache();
			} else {
				if (mCallBack != null) {
					mCallBack.onCache(content);
					tryToUpdateCacheData();
				}
			}
		}
	}

	private void fetchDataFromServerAndCache() {
		if (mCallBack != null) {
			mCallBack.onStartRefresh();
		}
		// true sends a successful result to onRefresh and saves it to the file and the table.
		ContentParserAsyncHandler handler = new ContentParserAsyncHandler(true);
		PostClient.get(mRequestUrl, handler);
	}

	private void fetchDataFromServerNoCache() {
		ContentParserAsyncHandler handler = new ContentParserAsyncHandler(false);
		PostClient.get(mRequestUrl, handler);
	}

	public void fetchVideoDataAsync(String url) {
		mRequestUrl = url;
		// Cleared so that this request is tied to no cache entry; the handler built with false
		// never writes one.
		mFileId = null;
		fetchDataFromServerNoCache();
	}

	public void fetchVideoDataAsync(String url, String theme) {
		mRequestUrl = url;
		try {
			mFileId = MD5Utils.getStringMD5String(theme);
		} catch (Exception e) {
			e.printStackTrace();
		}
		File cacheFile = mFileCache.getFile(mFileId);
		boolean hasCacheData = cacheFile.exists();
		// Both the table row and the file must exist; a fresh row whose file is gone still leads
		// to a fetch.
		boolean needUpdate = checkIfNeedUpdate();

		if (!needUpdate && hasCacheData) {
			if (mCallBack != null)
				mCallBack.onRefresh(resolveCacheData(cacheFile));
		} else {
			fetchDataFromServerAndCache();
		}
	}

	public void fetchVideoDataAsync(String url, String theme, boolean enableCache) {
		mRequestUrl = url;
		try {
			mFileId = MD5Utils.getStringMD5String(theme);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (enableCache) {
			fetchCacheDataAndTryUpdate();
		} else {
			fetchDataFromServerAndCache();
		}
	}

	public interface CallBack {
		public void onStartRefresh();

		public void onRefresh(String data);

		public void onCache(String data);

		public void onEndRefresh();

		public void onSuccess(String data);

		public void onError();
	}

	private class ContentParserAsyncHandler extends StringHttpResponseHandler {

		private boolean needCache;

		public ContentParserAsyncHandler(boolean cacheEnable) {
			needCache = cacheEnable;
		}

		@Override
		public void onSuccess(String result) {
			if (result == null) {
				return;
			}
			if (mCallBack != null) {
				if (needCache) {
					mCallBack.onRefresh(result);
					// Saved under whatever mFileId holds when the response arrives, which a newer
					// request may already have changed.
					backupCacheData(mFileId, result);
					updateLastCacheTime();
				} else {
					mCallBack.onSuccess(result);
				}
			}
		}

		@Override
		public void onFailure(String error, Throwable e) {
			// The analytics event is sent even when no callback is set.
			AnalyticsCore.getInstance().onEvent(mContext, "account_fetchhottopic_failed");
			if (mCallBack != null)
				mCallBack.onError();
		}
	}
}
