package org.evvovo.touping.cybergarage.control;

import org.cybergarage.upnp.Device;

/**
 * Plays on a DLNA (UPnP) media renderer: the calls the app makes on a renderer, and the monitor that hears what
 * the renderer did.
 */
public interface IController {

  void setPlayMonitor(PlayerMonitor monitor);

  void play(Device device, String url);

  void stop(Device device);

  /**
   * The position is in seconds from the start of the media.
   */
  void seek(Device device, int seconds);

  /** Renderer playback events. */
  interface PlayerMonitor {
    void onPreparing();

    void onPlay();

    void onPause();

    void onStop();

    void onComplete();

    /**
     * The progress is in seconds. MultiPointController sends the renderer's position after a seek.
     */
    void onProgressUpdated(int progress);

    void onSeekComplete();

    void onError();

    /**
     * The monitor methods are called on the main thread by MultiPointController.
     */
    void onPlayItemChanged();

    void onGetMaxVolume(int volume);

    void onVolumeChanged(int volume);

    void onMuteStatusChanged(boolean isMute);

    void onGetMediaDuration(int duration);
  }
}
