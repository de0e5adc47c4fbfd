/*
 * Builds playback sources for recorded ("liveback") TV and passes them to a CallBack set with
 * addCallBack. The cntv path asks a server for chapter URLs, writes them as an ffconcat playlist
 * to a fixed file in the app's files directory, and reports that path with a seek offset inside
 * the first 300-second segment. The aqy path derives 10-second segment URLs from a host a server
 * returns and writes the same file. The lunbo path fetches a video list, or hands HTML to a loaded
 * plugin. Failures on all three paths are reported as startPlayback with the CNTV_LBK_URL_INVALID
 * marker and seek 0, and every result is dropped while the callback is null, so addCallBack must
 * come before a parse call and release clears it.
 */
package org.melvetor.danmaku.player;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PluginUtils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.plugin.IVodVideoParser;
import org.melvetor.danmaku.player.plugin.IVodVideoParserCallback;

//==============================================================
// Parse liveback content (cntv, aqy, lunbo)
//==============================================================
public class LivebackContentParser
{
	//=============================
	// member variables
	//=============================
	private static final String LOGTAG = "LivebackContentParser";
	/**
	 * Used for the files directory that playlists are written to, for loading the plugin and for
	 * the plugin error toast.
	 */
	private Context mContext;
	/**
	 * Passed in place of a playlist path to signal failure, so startPlayback receivers must
	 * compare the path against this value.
	 */
	private static final String CNTV_LBK_URL_INVALID = "cntvlbkurlinvalid";
	/**
	 * Assigned by initVodVideoParser, which parseLunboJsonContent calls before sending its
	 * request, so the response handler finds it set.
	 */
	private IVodVideoParser mVodVideoParser;
	/**
	 * Length in seconds of one cntv segment. It is used both for the seek offset and as the
	 * duration of every playlist entry.
	 */
	private final int CNTV_LBK_SEG_TIME = 300;
	/**
	 * A chapter URL containing this text makes the whole cntv playlist fail.
	 */
	private final String CNTV_LBK_NO_PERMISSON = "dianpian";
	private String CNTV_LIVEBACK_HEADER = "http://vod.cntv.lxdns.com/flash/live_back/nettv_";
	/**
	 * These three fields are written only on the 23:59 path of parseCNTVJsonContent and read by
	 * the program-table handlers. A second call made before the response arrives replaces the
	 * values the handler will use.
	 */
	private long mStartTime;
	private long mEndTime;
	private String mLbkID;
	private CallBack mCallBack;

	//=============================
	// interface for call back
	//=============================
	public interface CallBack
	{
		public void startPlayback(String playlistUrl, long mPlaybackSeek);   // cntv concat playlist
		public void startPlaybackAQY(String playlistUrl);    // aqy with http protocol
		public void startPlaybackLunbo(ArrayList<String> videoUrls);  // lunbo misc sites
		/**
		 * Receives the program table's "st" value before the cntv fetch that uses it as the end
		 * time.
		 */
		public void onEndTimeChanged(long newEndTime);
	}

	//=============================
	// append callback
	//=============================
	public void addCallBack(CallBack callBack)
	{
		mCallBack = callBack;
	}

	//=============================
	// constructor
	//=============================
	public LivebackContentParser(Context context)
	{
		mContext = context;
	}

	//=============================
	// release callback
	//=============================
	public void release()
	{
		mCallBack = null;
	}

	//=============================
	// get playlist from cntv server
	//=============================
	private void getPlaylistFromNet(String lbkID, long startTime, long endTime)
	{
		// Offset into the first segment. For example, startTime 1000 gives 1000 % 300 = 100, which
		// is passed to startPlayback as the seek.
		int mPlaybackSeek = (int) (startTime % CNTV_LBK_SEG_TIME);
		// Times are seconds and are multiplied by 1000 for Date, then formatted with
		// DateUtil.year2minute for the query.
		String url = "http://vdn.apps.cntv.cn/api/liveback.do?channel=" + lbkID + "&starttime="
				+ DateUtil.year2minute.format(new Date(startTime * 1000)) + "&endtime="
				+ DateUtil.year2minute.format(new Date(endTime * 1000));

		PostClient.get(url, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] aheader, String content) {
				// A null from either lookup is reported as an error, and no file is written.
				JSONObject httpData = JSONUtils.getJSONObject(JSONUtils.getJSONObject(content), "video", null);
				if (httpData == null) {
					showLivebackParseErr(CNTV_LBK_URL_INVALID);
				} else {
					ArrayList<String> urlList = new ArrayList<String>();
					try {
						JSONArray videos = httpData.getJSONArray("chapters");
						int length = videos.length();
						for (int i = 0; i < length; i++) {
							String backUrl = videos.getJSONObject(i).getString("url");
							// One restricted chapter aborts the whole list, and the return leaves
							// the previous playlist file untouched.
							if (backUrl.contains(CNTV_LBK_NO_PERMISSON)) {
								showLivebackParseErr(CNTV_LBK_URL_INVALID);
								return;
							}
							urlList.add(backUrl);
						}
					} catch (JSONException e) {
						if (Constants.Debug)
							e.printStackTrace();
						showLivebackParseErr(CNTV_LBK_URL_INVALID);
						return;
					}
					try {
						// The aqy path uses the same fixed path, so each successful call
						// overwrites the previous playlist.
						String requestUrl = mContext.getFilesDir().getPath() + "/.concat.lbk";
						FileOutputStream fout = new FileOutputStream(new File(requestUrl));
						StringBuffer strBuf = new StringBuffer();
						// After the ffconcat header, each chapter gets a file line and a duration
						// line of 300.
						strBuf.append("ffconcat version 1.0\n");
						for (String str : urlList) {
							strBuf.append("file " + str + "\n");
							strBuf.append("duration " + CNTV_LBK_SEG_TIME + "\n");
						}
						fout.write(strBuf.toString().getBytes());
						fout.close();
						// Reached only when write and close succeed; an IOException takes the
						// error path instead.
						if(mCallBack != null)
							mCallBack.startPlayback(requestUrl, mPlaybackSeek);
					} catch (IOException e) {
						if (Constants.Debug)
							e.printStackTrace();
						showLivebackParseErr(CNTV_LBK_URL_INVALID);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] aheader, String content, Throwable error) {
				showLivebackParseErr(CNTV_LBK_URL_INVALID);
			}
		});
	}

	//=============================
	// get playlist concat, old
	//=============================
	private void getPlaylistConcat(String lbkID, long startTime, long endTime)
	{
		// Builds segment URLs locally from the times instead of asking a server. With startTime
		// 1000 and endTime 1900: the seek is 100, dstStartTime is 3, and dstEndTime is 7.
		int mPlaybackSeek = (int) (startTime % (long) CNTV_LBK_SEG_TIME);
		long dstStartTime = startTime/(long) CNTV_LBK_SEG_TIME;
		long dstEndTime;
		// A partial last segment is rounded up. In the example, 1900 % 300 = 100, so dstEndTime is
		// 6 + 1 and segments is 4.
		if(endTime % (long) CNTV_LBK_SEG_TIME == 0)   // exactly on a segment boundary
		{
			dstEndTime = endTime/(long) CNTV_LBK_SEG_TIME;
		}
		else
		{
			dstEndTime = endTime/(long) CNTV_LBK_SEG_TIME + 1;
		}
		int segments = (int) (dstEndTime - dstStartTime);    // segments to get, 5 minutes each
		Date startDate = new Date(startTime * 1000);
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		int startHour = cal.get(Calendar.HOUR_OF_DAY);
		int startMinute = cal.get(Calendar.MINUTE);
		String dateStr = DateUtil.dateFormat.format(startDate);

		// seg name is the hour plus a 5-minute index starting at 01
		int dstHour = startHour;
		// Index 1 to 12 within the hour, taken from the start minute in the default time zone.
		// Minute 17 gives 17/5 + 1 = 4.
		int dstSeg = (startMinute / 5) + 1;

		ArrayList<String> urlList = new ArrayList<String>();
		for(int i = 0; i < segments; i++)
		{
			// Names take the form header, id, "/", then id-date-HH-NNN.mp4, with a two-digit hour
			// and a three-digit index.
			String url = String.format(CNTV_LIVEBACK_HEADER + "%s/%s-%s-%02d-%03d.mp4", lbkID, lbkID, dateStr, dstHour, dstSeg);
			urlList.add(url);
			// After index 12 the index wraps to 1 and the hour advances. When the hour counter
			// reaches 25 it resets to 0, and cal moves the date string forward one day.
			if (++dstSeg == 13)       // 12 segments per hour, then reset to 1
			{
				dstSeg = 1;
				if (++dstHour == 25)   // one day end and bump cal a day, and reset hour to 0
				{
					dstHour = 0;
					cal.add(Calendar.DATE, 1);
					dateStr = DateUtil.dateFormat.format(cal.getTime());
				}
			}
		}

		try
		{
			String requestUrl = mContext.getFilesDir().getPath() + "/.concat.lbk";
			FileOutputStream fout = new FileOutputStream(new File(requestUrl));
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("ffconcat version 1.0\n");
			for (String str : urlList)
			{
				strBuf.append("file " + str + "\n");
				strBuf.append("duration " + CNTV_LBK_SEG_TIME + "\n");
			}
			fout.write(strBuf.toString().getBytes());
			fout.close();
			if(mCallBack != null)
				mCallBack.startPlayback(requestUrl, mPlaybackSeek);
		}
		catch (IOException e)
		{
			if (Constants.Debug)
				e.printStackTrace();
			showLivebackParseErr(CNTV_LBK_URL_INVALID);
		}
	}

	//====================================
	// handle parse error and notify user
	//====================================
	private void showLivebackParseErr(String url)
	{
		// Every error, including those from the aqy and lunbo paths, is reported through
		// startPlayback with the fixed marker and seek 0.
		if(mCallBack != null)
			mCallBack.startPlayback(CNTV_LBK_URL_INVALID, (long) 0);
	}

	//====================================
	// async get programtable data
	//===================================
	@Deprecated
	private TextHttpResponseHandler asyncChannelResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] aheader, String content) {
			JSONObject httpData = JSONUtils.getJSONObject(content);
			JSONObject channelData = JSONUtils.getJSONObject(httpData, mLbkID, null);
			if (channelData == null) {
				getPlaylistFromNet(mLbkID, mStartTime, mEndTime);
			} else {
				JSONArray particular = JSONUtils.getJSONArray(channelData, "program", null);
				if (particular == null || particular.length() == 0) {
					getPlaylistFromNet(mLbkID, mStartTime, mEndTime);
				} else {
					for (int i = 0; i < particular.length(); i++) {
						JSONObject program = null;
						try {
							program = (JSONObject) particular.get(i);
						} catch (JSONException e) {
							if (Constants.Debug)
								e.printStackTrace();
							continue;
						}
						long updateEnd = JSONUtils.getLong(program, "st", 0);
						if (updateEnd == 0)
							updateEnd = mEndTime;
						if(mCallBack != null)
							mCallBack.onEndTimeChanged(updateEnd);
						getPlaylistFromNet(mLbkID, mStartTime, updateEnd);
						break;
					}
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] aheader, String content, Throwable error) {
			getPlaylistFromNet(mLbkID, mStartTime, mEndTime);
		}
	};

	//====================================
	// async get current program data
	//===================================
	private TextHttpResponseHandler asyncChannelResponseHandlerNew = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] aheader, String content) {
			JSONArray particular = JSONUtils.getJSONArray(content);
			if (particular == null || particular.length() == 0) {
				getPlaylistFromNet(mLbkID, mStartTime, mEndTime);
			} else {
				// Only the first element that get returns without throwing is used. Its "st"
				// replaces the end time, with 0 or a missing value keeping mEndTime, and break
				// then ends the loop.
				for (int i = 0; i < particular.length(); i++) {
					JSONObject program = null;
					try {
						program = (JSONObject) particular.get(i);
					} catch (JSONException e) {
						if (Constants.Debug)
							e.printStackTrace();
						continue;
					}
					long updateEnd = JSONUtils.getLong(program, "st", 0);
					if (updateEnd == 0)
						updateEnd = mEndTime;
					if(mCallBack != null)
						mCallBack.onEndTimeChanged(updateEnd);
					getPlaylistFromNet(mLbkID, mStartTime, updateEnd);
					break;
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] aheader, String content, Throwable error) {
			getPlaylistFromNet(mLbkID, mStartTime, mEndTime);
		}
	};

	private void downloadChannelInfo(Context context, String tvID, String dataStr) {
        String mLivebackProgramUrl = MobclickAgent.getConfigParams(
                context, "liveback_program_url");
        if (StringUtils.isBlank(mLivebackProgramUrl)) {
        }
        // Requests the program list of tvID for the given date; the reply goes to
        // asyncChannelResponseHandlerNew.
        String url = Constants.URL_CHANNEL_PROGRAM_NEW + tvID + "&date=" + dataStr;
        PostClient.nowtvGet(url, asyncChannelResponseHandlerNew);
    }
	////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////主调方法//////////////////////////////////////////////////////////
	//==============================================================
	// parse cntv livebackup content
	// lbkID<->channelId(same), startTime,endTime<->TimeStamp of seconds
	//==============================================================
	public void parseCNTVJsonContent(Context context, String tvID, String lbkID, long startTime, long endTime)
	{
		try {
			// if end time is 2359, need check end time valid which may ajusted with program table
			if(DateUtil.simpleTime.format(new Date(endTime * 1000)).equals("23:59")) {
				mLbkID = lbkID;
				mStartTime = startTime;
				mEndTime = endTime;
				// The next day's date: 86400000 ms is 24 hours added to the start, formatted with
				// year2day for the program request.
				long nextTime = startTime * 1000 + 86400000;
				String nextDataStr = DateUtil.year2day.format(new Date(nextTime));
                downloadChannelInfo(context, tvID, nextDataStr);

				return;
			}
		}
		catch(Exception e) {
			if(Constants.Debug)
				e.printStackTrace();
		}
		getPlaylistFromNet(lbkID, startTime, endTime);
	}

	//=============================
	// parse aqy
	// startTime,endTime TimeStamp of seconds
	//=============================
	public void parseAQYJsonContent(Context context, String lbkID, long startTime, long endTime)
	{
		String requestUrl = "http://f.live.video.qiyi.com/live/" + lbkID + ".flv?ran=0.12792035564780235";
		Utils.Logging("====>aqy requestUrl = " + requestUrl);
		PostClient.get(requestUrl, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] aheader, String content) {
				Utils.Logging("====>aqy content = " + content);
				try {
					JSONObject jobj = NBSJSONObjectInstrumentation.init(content);
					String ipStr = jobj.getString("l");
					String ip = ipStr.substring(7, ipStr.indexOf("/live"));
					// each segment range is 10 sec, in format of hex as file name, eg 54E5E3F0.data
					// start and end times are rounded down to a multiple of 10 seconds, eg 101 => 100
					long st = startTime/10*10;
					long et = endTime/10*10;
					// The cast applies before the integer division. With st 100 and et 150, (150 -
					// 100 + 1)/10 = 5 entries, from 100 to 140, so et itself is not included.
					int segNum = (int) (et - st + 1)/10;

					String header = "http://" + ip + ":55336" + "/live/"  + lbkID + "/";
					String lbkFile = mContext.getFilesDir().getPath() + "/.concat.lbk";
					File file = new File(lbkFile);
					FileOutputStream fout = new FileOutputStream(file);
					StringBuffer strBuf = new StringBuffer();
					strBuf.append("ffconcat version 1.0\n");
					for(int i=0; i < segNum; i++)
					{
						// Each entry's name is its start second in lowercase hex, and each entry
						// lasts 10 seconds.
						strBuf.append("file " + header + Integer.toHexString((int)(st+i*10)) + ".data\n");
						strBuf.append("duration 10\n");
					}
					fout.write(strBuf.toString().getBytes());
					fout.close();
					if(mCallBack != null)
						mCallBack.startPlaybackAQY(lbkFile);
				} catch (Exception e) {
					if(Constants.Debug)
						e.printStackTrace();
					showLivebackParseErr(CNTV_LBK_URL_INVALID);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] aheader, String content, Throwable error) {
				showLivebackParseErr(CNTV_LBK_URL_INVALID);
			}
		});
	}

	//=================================
	// parse lunbo videos, eg cctv5 tv
	// pid
	//=================================
	public void parseLunboJsonContent(Context context, final String pid)
	{
		// The plugin is reloaded on every call, before the request is sent.
		initVodVideoParser();
		String url = Constants.URL_USER + "p/get_carousel_video?pid=" + pid;
		PostClient.get(url, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] aheader, String content) {
				try {
					JSONObject httpData = NBSJSONObjectInstrumentation.init(content);
					String videoHtml = JSONUtils.getString(httpData, "videoHtml", "");
					// When the plugin parses the HTML itself, the result arrives later through the
					// startVideo callback set in initVodVideoParser. A pid that is not a decimal
					// integer makes parseInt throw, which is caught below.
					if(mVodVideoParser.supportLocalHtmlParse(videoHtml)) {
						mVodVideoParser.supportHtmlParse(videoHtml, Integer.parseInt(pid));
					}
					else {
						ArrayList<String> urlList = new ArrayList<String>();
						// With the null default, a missing "videos" array makes length() throw,
						// which is reported as a parse error.
						JSONArray videos = JSONUtils.getJSONArray(httpData, "videos", null);
						int length = videos.length();
						for (int i = 0; i < length; i++) {
							JSONObject singleVideo = videos.getJSONObject(i);
							String resoTag = JSONUtils.getString(singleVideo, "tag", "普通");
							String tail = "#" + resoTag;
							String share_url = "defini://" + JSONUtils.getString(singleVideo, "url", "htmlContentInvalid") + tail;
							urlList.add(share_url);
						}
						if (mCallBack != null)
							mCallBack.startPlaybackLunbo(urlList);
					}
					} catch (Exception e) {
					if (Constants.Debug)
						e.printStackTrace();
					showLivebackParseErr(CNTV_LBK_URL_INVALID);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] aheader, String content, Throwable error) {
				showLivebackParseErr(CNTV_LBK_URL_INVALID);
			}
		});
	}

	public void initVodVideoParser()
	{
		mVodVideoParser= PluginUtils.loadVodParserModule(mContext);
		// Only the list form of startVideo is forwarded. onError shows a toast and reports the
		// channel through PlayerUtils.
		mVodVideoParser.addCallBack(new IVodVideoParserCallback()
		{
			@Override
			public void startVideo(ArrayList<String> videoUrls)
			{
				if(mCallBack != null)
					mCallBack.startPlaybackLunbo(videoUrls);
			}
			@Override
			public void startVideo(String videoUrl){}   // not used by lunbo videos
			@Override
			public void pauseVideo(){}    // not used by lunbo videos
			@Override     // callback by plugin itself
			public void onError(int channelId)
			{
				Toast.makeText(mContext, "视频源解析错误～", Toast.LENGTH_LONG).show();
				// report the parse failure for this channel
				PlayerUtils.postVodVideoMsg(channelId, 2);
			}
		});
	}

}
