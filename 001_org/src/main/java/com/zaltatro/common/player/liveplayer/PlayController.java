/*
 * Wraps a native player that plays, records and converts media, and exposes its calls to Java. The
 * native libraries are loaded once per process: the static initializer tries the copies bundled
 * with the app, and loadLibrary can instead load them from a directory named in a properties file.
 * Each instance creates an event handler on the calling thread's looper, or else on the main
 * looper. It then passes itself and a mask of unsupported recording formats to native_setup.
 * postEventFromNative has no Java caller here; it turns what, arg1 and arg2 into messages on that
 * handler, while playback, recording and conversion are driven through the native methods.
 */
package com.zaltatro.common.player.liveplayer;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class PlayController {

	/**
	 * Cap in seconds for getPlayPosition; zero means no cap, and stopPlay resets it to zero.
	 */
	int mDuration = 0;
	public static final int LOAD_LIBRARY_STATUS_NONE = 0;
	public static final int LOAD_LIBRARY_STATUS_SUCCESS = 1;
	public static final int LOAD_LIBRARY_STATUS_FAIL = -1;
	
	VideoView mVideoView;
	/**
	 * Shared by both loaders; once it is SUCCESS, loadLibrary returns true at once without
	 * touching the file system.
	 */
	static int loadLibraryStatus = LOAD_LIBRARY_STATUS_NONE;
	
	
	/**
	 * Both loaders load these in this order, each after the ones listed before it; native_init
	 * runs only after all four have loaded.
	 */
	final static String [] LIBRARY_ARRAYS = {"fdk-aac","rtmp","ffmpeg","liveplayer"};
	
	/**
	 * Loads the libraries from the directory given by the key so.library.dir in
	 * fxlibrary.properties under the app's files dir. It is synchronized, so two threads cannot
	 * run a load at the same time.
	 */
	public static synchronized boolean loadLibrary(Context context) {
		if (loadLibraryStatus == LOAD_LIBRARY_STATUS_SUCCESS) {
			return true;
		}
		// Marked as failed up front, so each early return below and each caught exception leaves
		// the status at FAIL.
		loadLibraryStatus = LOAD_LIBRARY_STATUS_FAIL;
		
		try {
			File libraryFile = new File(context.getFilesDir(),"fxlibrary.properties");
			if (!libraryFile.exists()) {
				return false;
			}

			InputStream in = new FileInputStream(libraryFile);
			Properties properties = new Properties();
			properties.load(in);
			in.close();
			
			String libraryDir = properties.getProperty("so.library.dir",null);
			// A missing or empty key ends the load with false.
			if (libraryDir == null || "".equals(libraryDir)) {
				return false;
			}
			// A relative path is resolved against the files dir: "libs" becomes "<filesDir>/libs",
			// and the third library then loads from "<filesDir>/libs/libffmpeg.so".
			if (!libraryDir.startsWith("/")) {
				libraryDir = context.getFilesDir().getAbsolutePath() + "/" + libraryDir;
			}
			
			// A link error from any library or from native_init is caught here and printed, and it
			// leaves the status at FAIL; libraries loaded before the failure stay loaded in the
			// process.
			try {
				for (String library : LIBRARY_ARRAYS) {
					System.load(libraryDir + "/lib" + library + ".so");
				}
				native_init();
				loadLibraryStatus = LOAD_LIBRARY_STATUS_SUCCESS;
			} catch (UnsatisfiedLinkError e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return (loadLibraryStatus == LOAD_LIBRARY_STATUS_SUCCESS);
	}
	
	public static final int KPLAYER_ERROR_NONE                    = 0;
	public static final int KPLAYER_ERROR_NO_SUCH_FILE            = 1; // 找不到指定文件
	public static final int KPLAYER_ERROR_BROKEN_FILE             = 2; // 文件损坏
	public static final int KPLAYER_ERROR_CONNECT_FAILED          = 3; // 连接服务器失败
	public static final int KPLAYER_ERROR_NOSTREAM                = 4; // 找不到音频流
	public static final int KPLAYER_ERROR_UNKNOWN                 = 5; // 未知错误

	public static final int KPLAYER_STATUS_IDLE                   = 0;
	public static final int KPLAYER_STATUS_PREPARING              = 1;
	public static final int KPLAYER_STATUS_PREPARED               = 2;
	public static final int KPLAYER_STATUS_PLAYING                = 3;
	public static final int KPLAYER_STATUS_PAUSE                  = 4;
	public static final int KPLAYER_STATUS_ERROR                  = 5;
	public static final int KPLAYER_STATUS_STOP                   = 6;

	public static final int KPLAYER_R_STATUS_IDLE                 = 0;
	public static final int KPLAYER_R_STATUS_PREPARING            = 1;
	public static final int KPLAYER_R_STATUS_RECORDING            = 2;
	public static final int KPLAYER_R_STATUS_PAUSE                = 3;
	public static final int KPLAYER_R_STATUS_STOP                 = 4;

	public static final int KPLAYER_INFO_BUFFERING_START          = 0;
	public static final int KPLAYER_INFO_BUFFERING_END            = 1;

	public static final int KPLAYER_VIDEO_UNKNOWN                 = 0;
	public static final int KPLAYER_VIDEO_AVC                     = 1;
	public static final int KPLAYER_VIDEO_MPEG                    = 2;

	public static final int KPLAYER_FORMAT_AUTO                   = 0;
	public static final int KPLAYER_FORMAT_M4A                    = 1;
	public static final int KPLAYER_FORMAT_FLV                    = 2;


	public static final int KPLAYER_CMD_RECEIVE_AUDIO_ONLY        = 0;
	public static final int KPLAYER_CMD_RECEIVE_AUDIO_VIDEO       = 1;
	public static final int KPLAYER_CMD_PLAY_MUTE                 = 2;
	public static final int KPLAYER_CMD_PLAY_UNMUTE               = 3;

	private static final int KPLAYER_NOP                          = 0;
	private static final int KPLAYER_PREPARED                     = 1;
	private static final int KPLAYER_STARTRECORD                  = 2;
	private static final int KPLAYER_PLAYBACK_COMPLETE            = 3;
	private static final int KPLAYER_SEEKCOMPLETION               = 4;
	private static final int KPLAYER_ERROR                        = 5;
	private static final int KPLAYER_INFO                         = 6;
	private static final int KPLAYER_STARTCONVERT 				  = 7;
	private static final int KPLAYER_CONVERT_COMPLETE 			  = 8;

	private PlayEventHandler mEventHandler = null;

	private int mListenerContext;
	
	OnPreparedListener mOnPreparedListener;
	OnStartRecordListener mOnStartRecordListener;
	OnCompletionListener mOnCompletionListener;
	OnErrorListener mOnErrorListener;
	OnInfoListener mOnInfoListener;
	OnStartConvertListener mOnStartConvertListener;
	OnConvertCompletionListener mOnConvertCompletionListener;
	
	int mNativeContext;
	
	private static final String TAG = "KugouPlayer";

    /**
     * Binds events to a looper and probes recording support before native_setup, which receives
     * this object.
     */
    public PlayController() {

    	this.mEventHandler = null; 
    	mVideoView = null; 
    	mDuration = 0;
    	
		int recordCheck = 0;
    	
		// Uses the current thread's looper if it has one, else the main looper; with neither,
		// postEventFromNative drops every event for this instance.
		Looper looper;
		if ((looper = Looper.myLooper()) != null) {
			mEventHandler = new PlayEventHandler(this,this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			mEventHandler = new PlayEventHandler(this, this, looper);
		} else {
			mEventHandler = null;
		}
		
		// 每个不支持的录音参数组合置一位，交给native层
		if (AudioRecord.getMinBufferSize(44100,AudioFormat.CHANNEL_IN_STEREO,AudioFormat.ENCODING_PCM_16BIT) < 0) {
			recordCheck |= 0x01;
		}
		if (AudioRecord.getMinBufferSize(44100,AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT) < 0) {
			recordCheck |= 0x02;
		}
		if (AudioRecord.getMinBufferSize(22050,AudioFormat.CHANNEL_IN_STEREO,AudioFormat.ENCODING_PCM_16BIT) < 0) {
			recordCheck |= 0x04;
		}
		if (AudioRecord.getMinBufferSize(22050,AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT) < 0) {
			recordCheck |= 0x08;
		}
		if (AudioRecord.getMinBufferSize(16000,AudioFormat.CHANNEL_IN_STEREO,AudioFormat.ENCODING_PCM_16BIT) < 0) {
			recordCheck |= 0x10;
		}
		if (AudioRecord.getMinBufferSize(16000,AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT) < 0) {
			recordCheck |= 0x20;
		}
		// Each bit marks one rate and channel pair for which getMinBufferSize returned a negative
		// error code. If only 44100 Hz mono and 16000 Hz stereo fail, recordCheck is 0x02 | 0x10 =
		// 0x12.
		native_setup(this, recordCheck);
    }

    private native final void native_setup(Object kplayer_this, int recordCheck);
    private native final static void native_init();

	/**
	 * Casts the reference back to a PlayController and posts what, arg1 and arg2 as one Message,
	 * so handling happens on the handler's looper thread rather than on the calling thread.
	 */
	private static void postEventFromNative(Object kplayer_ref,
            int what, int arg1, int arg2) {
    	
    	PlayController kplayer = (PlayController) kplayer_ref;
    	// A null reference, or an instance without a handler, drops the event silently.
    	if (kplayer == null) {
    		return;
    	}

    	if (kplayer.mEventHandler != null) {
			Message message = kplayer.mEventHandler.obtainMessage(what, arg1, arg2);
    		kplayer.mEventHandler.sendMessage(message);
    	}
    }

    public native void setPlaySource(String playWhat);

    /**
     * Keeps the view so stopPlay can stop its render thread, and selects hardware video (1).
     */
    public void setDisplay(VideoView videoView) {
    	mVideoView = videoView;
    	setVideoHardware(1);
	}
    
    /**
     * Clears the kept view and selects software video (0), so stopPlay calls no stopRender; the
     * GLSurfaceView itself is neither stored nor passed on here.
     */
    public void setDisplay(GLSurfaceView videoView) {
    	mVideoView = null;
    	setVideoHardware(0);
	}
    
    public native void setDisplay(Object playDisplay);
    public native void setVideoHardware(int bVideoHardware);

    public native void render();
    public native void setArea(int x, int y, int w, int h);
    
    public native void sendCommand(int command);
    public native void startPlay();
    
    /**
     * Resets the duration cap and stops the VideoView's render thread before the native stop.
     */
    public void stopPlay() {
    	mDuration = 0;
    	if (mVideoView != null) {
    		mVideoView.stopRender();
    	}
    	_stopPlay();
    }
    
    private native void _stopPlay();
    
    public native void pausePlay();

    /**
     * Records with a null playWhat through the three-argument native overload.
     */
    public void startRecord(String fnOutput, int format) {
    	startRecord(null, fnOutput, format);
    }

    public native void startRecord(String playWhat, String fn, int format);
    public native void stopRecord();
    public native void pauseRecord();
    public native void resumeRecord();

    public native int getPlayStatus();
    public native long getPlayDurationMs();
    /**
     * Truncates to whole seconds: 59999 ms gives 59.
     */
    public int getPlayDuration() {
    	return (int)(getPlayDurationMs() / 1000);
    }

    public native long getPlayPositionMs();
    /**
     * Rounds to the nearest second by adding 500 ms first, so 1499 ms gives 1 and 1500 ms gives 2.
     * It then caps the result at mDuration when that is nonzero.
     */
    public int getPlayPosition() {
    	int position = (int)((getPlayPositionMs() + 500) / 1000);
    	if (mDuration != 0) {
        	if (position > mDuration) {
        		position = mDuration;
        	}
    	}
    	return position;
    }
    
    public native long getPlayRealPositionMs();
    
    /**
     * Truncates, unlike getPlayPosition: 1500 ms gives 1.
     */
    public int getPlayRealPosition() {
    	return (int)(getPlayRealPositionMs() / 1000);
    }
    
    public native int getRecordStatus();
    public native int getRecordPitch();

    public native void setPlayVolume(int volume);
    public native void setRecordVolume(int volume);

    public native float getPlayVolumeRate();
    public native float getRecordVolumeRate();

    public native void setRecordVolumeRate(float leftVolumeRate,float rightVolumeRate);

    public native void seekTo(int msec);

    public native void release();
    public native void setProxyServer(String host, int port);
    
    public native void setVoiceMoveStep(int step);
    public native void setHeadsetMode(int mode);

    native long masterClock();

    /**
     * Calls release when the object is garbage collected.
     */
    @Override
    protected void finalize() {
    	release();
    }
    
    public native void setRTMPTimeout(int msec);

	public void setOnCompletionListener(OnCompletionListener listener) {
		mOnCompletionListener = listener;
	}
	
	public void setOnPreparedListener(OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	public void setOnStartRecordListener(OnStartRecordListener listener) {
		mOnStartRecordListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		mOnErrorListener = listener;
	}

	public void setOnInfoListener(OnInfoListener listener) {
		mOnInfoListener = listener;
	}

	public void setOnConvertCompletionListener(OnConvertCompletionListener listener) {
		mOnConvertCompletionListener = listener;
	}

	public void setOnStartConvertListener(OnStartConvertListener listener) {
		mOnStartConvertListener = listener;
	}

	/**
	 * Converts with format 0 through the three-argument overload.
	 */
	public void startConvert(String src, String dest) {
		startConvert(src, dest,0);
	}	
	
	public native void startConvert(String src, String dest, int format);
	public native int getConvertStatus();
	public native void stopConvert();

	/**
	 * Loads the bundled libraries by name. A link error is printed and sets the status to FAIL,
	 * and loadLibrary can then try the directory route.
	 */
	private static boolean tryLoadLocalLibs()
	{
		try {
			for (String library : LIBRARY_ARRAYS) {
				System.loadLibrary(library);
			}
			native_init();
			loadLibraryStatus = LOAD_LIBRARY_STATUS_SUCCESS;
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			loadLibraryStatus = LOAD_LIBRARY_STATUS_FAIL;
		}
    
		return (loadLibraryStatus == LOAD_LIBRARY_STATUS_SUCCESS);
	}
	
    static {
    	// Runs once when the class is initialized, so the bundled libraries are tried before any
    	// instance exists; a failure here does not stop the class from loading.
    	tryLoadLocalLibs();
    }    
    
    public native void setUnicomProxy(String proxy);

	/**
	 * 设置联通代理
	 * @param map 参数值，每项按 "键: 值" 一行拼接
	 */
    public void setUnicomProxy(Map<String, String> map)
	{
		// Each entry becomes one line in the map's iteration order: {"host": "a", "port": "1"}
		// yields "host: a\r\nport: 1\r\n".
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : map.entrySet()) {
		    sb.append(entry.getKey())
		      .append(": ")
		      .append(entry.getValue())
		      .append("\r\n");
		}
		
		setUnicomProxy(sb.toString());
	}
	
    public native byte[] getVideoFrame();
    public native byte[] getVideoExtradata();
    public native long getVideoFramePts();
    public native int getVideoWidth();
    public native int getVideoHeight();
    public native int getVideoType();
    
}
