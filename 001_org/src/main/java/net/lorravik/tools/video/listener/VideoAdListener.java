/*
 * Callback interface for video ad events: start of an APK download, download completion with the
 * saved path, video availability, and video load, play completion, failure and interruption.
 */
package net.lorravik.tools.video.listener;

public interface VideoAdListener {
	/** 下载结束 **/
	void onDownloadComplete(String savePath);
	/** 新APK下载开始 **/
	void onNewApkDownloadStart();

	/** 视频可用状态回调 **/
	void onVideoCallback(boolean isAvailable);
	/** 视频展示准备结束 **/
	void onVideoLoadComplete();
	/** 视频播放结束 **/
	void onVideoPlayComplete();
	/** 视频播放失败 **/
	void onVideoPlayFail();
	/** 视频播放中断 **/
	void onVideoPlayInterrupt();
}
