package com.togic.mediacenter.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

/**
 * Stand-in for the Togic media-center player (not served, native): takes the URL, reports prepared after
 * prepareAsync (or an error when there is no URL), playing/paused on start/pause, and renders nothing.
 */
public abstract class AbsMediaPlayer {
  public interface OnBufferingUpdateListener {
    void onBufferingUpdate(AbsMediaPlayer mp, int percent);
  }

  public interface OnCompletionListener {
    void onCompletion(AbsMediaPlayer mp);
  }

  public interface OnErrorListener {
    boolean onError(AbsMediaPlayer mp, int what, int extra);
  }

  public interface OnInfoListener {
    boolean onInfo(AbsMediaPlayer mp, int what, int extra);
  }

  public interface OnPreparedListener {
    void onPrepared(AbsMediaPlayer mp);
  }

  public interface OnProgressUpdateListener {
    void onProgressUpdate(AbsMediaPlayer mp, int elapsedTime, int duration);
  }

  public interface OnVideoSizeChangedListener {
    void onVideoSizeChangedListener(AbsMediaPlayer mp, int width, int height);
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private OnBufferingUpdateListener bufferingListener;
  private OnCompletionListener completionListener;
  private OnErrorListener errorListener;
  private OnInfoListener infoListener;
  private OnPreparedListener preparedListener;
  private OnProgressUpdateListener progressListener;
  private OnVideoSizeChangedListener sizeListener;
  private String url;
  private boolean playing;

  /** The platform-backed player when {@code defPlayer}, else the (absent) VLC one: both are this stand-in. */
  public static AbsMediaPlayer getMediaPlayer(boolean defPlayer) {
    return new DefMediaPlayer();
  }

  public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
    bufferingListener = l;
  }

  public void setOnCompletionListener(OnCompletionListener l) {
    completionListener = l;
  }

  public void setOnErrorListener(OnErrorListener l) {
    errorListener = l;
  }

  public void setOnInfoListener(OnInfoListener l) {
    infoListener = l;
  }

  public void setOnPreparedListener(OnPreparedListener l) {
    preparedListener = l;
  }

  public void setOnProgressUpdateListener(OnProgressUpdateListener l) {
    progressListener = l;
  }

  public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    sizeListener = l;
  }

  public void reset() {
    url = null;
    playing = false;
  }

  public void setDisplay(SurfaceHolder holder) {
  }

  /** {@code startMillis}: where to begin in the stream; {@code flags} unused here. */
  public void setDataSource(String path, long startMillis, int flags) {
    url = path;
  }

  public void prepareAsync() {
    handler.post(() -> {
      if (url == null || url.isEmpty()) {
        if (errorListener != null) {
          errorListener.onError(this, 1, 0);
        }
      } else if (preparedListener != null) {
        preparedListener.onPrepared(this);
      }
    });
  }

  public void start() {
    playing = true;
  }

  public void pause() {
    playing = false;
  }

  public boolean isPlaying() {
    return playing;
  }

  public void release() {
    reset();
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Always 0 here, because no stream is decoded, and the size-changed listener is never called,
   * unlike a working player, which reports the video's frame size.
   */
  public int getVideoWidth() {
    return 0;
  }

  public int getVideoHeight() {
    return 0;
  }
}
