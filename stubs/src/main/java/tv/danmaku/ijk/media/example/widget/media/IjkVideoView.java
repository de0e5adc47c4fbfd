package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the ijkplayer example app's IjkVideoView (not served; the player is native): takes the URL,
 * reports prepared (or an error for an empty path), started/paused, seeks within the (unknown, zero)
 * duration and completion on stop; it renders nothing.
 */
public class IjkVideoView extends FrameLayout {
  public static final int RENDER_NONE = 0;
  public static final int RENDER_SURFACE_VIEW = 1;
  public static final int RENDER_TEXTURE_VIEW = 2;

  private final Handler main = new Handler(Looper.getMainLooper());
  private final IMediaPlayer player = new IMediaPlayer() {
    @Override
    public String getDataSource() {
      return url;
    }
  };
  private IMediaPlayer.OnPreparedListener onPrepared;
  private IMediaPlayer.OnCompletionListener onCompletion;
  private IMediaPlayer.OnErrorListener onError;
  private IMediaPlayer.OnInfoListener onInfo;
  private IMediaPlayer.OnBufferingUpdateListener onBuffering;
  private String url;
  private boolean prepared;
  private boolean rendered; // the first frame of the prepared stream was reported (once, as a player does)
  private boolean playing;
  private int position;
  private int render = RENDER_SURFACE_VIEW;
  private int aspectRatio;
  private float leftVolume = 1f;
  private float rightVolume = 1f;

  private float speed = 1f;

  public IjkVideoView(Context context) {
    super(context);
  }

  public IjkVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setRender(int render) {
    // Only stores the choice; ijkplayer's IjkVideoView builds a SurfaceView or TextureView
    // renderer for it.
    this.render = render;
  }

  public int toggleAspectRatio(int ratio) {
    aspectRatio = ratio;
    return aspectRatio;
  }

  public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
    onPrepared = l;
  }

  public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
    onCompletion = l;
  }

  public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
    onError = l;
  }

  public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
    onInfo = l;
  }

  public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
    onBuffering = l;
  }

  public void setVideoPath(String path) {
    url = path;
    prepared = false;
    rendered = false;
    position = 0;
    main.post(() -> {
      if (url == null || url.isEmpty()) {
        if (onError != null) {
          onError.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
        return;
      }
      prepared = true;
      if (onPrepared != null) {
        onPrepared.onPrepared(player);
      }
      if (playing && onInfo != null && !rendered) {
        rendered = true;
        onInfo.onInfo(player, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
      }
    });
  }

  public String getPlayingUrl() {
    return url;
  }

  public void start() {
    playing = true;
    if (prepared && onInfo != null && !rendered) {
      rendered = true;
      onInfo.onInfo(player, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }
  }

  public void pause() {
    playing = false;
  }

  public boolean isPlaying() {
    return playing && prepared;
  }

  public void seekTo(int msec) {
    // With getDuration fixed at 0, every seek leaves the position at 0, unlike ijkplayer's view,
    // which hands the seek to its player.
    position = Math.max(0, Math.min(msec, getDuration()));
  }

  public int getCurrentPosition() {
    return position;
  }

  /** A stream's length is not known without a decoder: 0. */
  public int getDuration() {
    return 0;
  }

  /** The playback rate last set (1 until one is set). */
  public float getSpeed() {
    return speed;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void setVolume(float left, float right) {
    leftVolume = left;
    rightVolume = right;
  }

  /** Stops playing and reports completion. */
  public void stopPlayback() {
    boolean wasPrepared = prepared;
    playing = false;
    prepared = false;
    // ijkplayer's view stops and releases its player here without calling the completion listener.
    if (wasPrepared && onCompletion != null) {
      onCompletion.onCompletion(player);
    }
  }

  public void release(boolean clearTargetState) {
    playing = false;
    prepared = false;
    main.removeCallbacksAndMessages(null);
  }

  public void stopBackgroundPlay() {
  }
}
