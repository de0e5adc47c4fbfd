package org.evvovo.touping.cybergarage.control;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

/**
 * Plays on a renderer through its AVTransport service's UPnP actions. The actions go over the network, so they are
 * posted one after another on a worker thread; the monitor hears the results on the main thread.
 */
public class MultiPointController implements IController {
  private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
  /**
   * With a single thread, actions from successive calls run in call order, so a seek waits for an
   * earlier play to finish.
   */
  private final ExecutorService worker = Executors.newSingleThreadExecutor();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private PlayerMonitor monitor;

  @Override
  public void setPlayMonitor(PlayerMonitor monitor) {
    this.monitor = monitor;
  }

  /** Sets the address on the renderer and plays it; the monitor hears onPlay once the renderer says it plays or is starting to. */
  @Override
  public void play(Device device, String url) {
    worker.execute(() -> {
      // The steps are chained: each action is posted only if the one before was answered, and any
      // refusal ends in onError.
      Action state = post(device, "SetAVTransportURI", "CurrentURI", url, "CurrentURIMetaData", "") != null
          && post(device, "Play", "Speed", "1") != null ? post(device, "GetTransportInfo") : null;
      String transportState = state == null ? null : state.getArgumentValue("CurrentTransportState");
      // TRANSITIONING is accepted because a renderer can still be buffering when it answers.
      report("PLAYING".equals(transportState) || "TRANSITIONING".equals(transportState)
          ? PlayerMonitor::onPlay : PlayerMonitor::onError);
    });
  }

  @Override
  public void stop(Device device) {
    worker.execute(() -> report(post(device, "Stop") != null ? PlayerMonitor::onStop : PlayerMonitor::onError));
  }

  /** Moves the renderer to the time; the monitor hears the seek and the position that the renderer then gives. */
  @Override
  public void seek(Device device, int seconds) {
    worker.execute(() -> {
      // For example, 3725 seconds gives "1:02:05", with the hours left unpadded.
      String target = String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
      Action position = post(device, "Seek", "Unit", "REL_TIME", "Target", target) != null ? post(device, "GetPositionInfo") : null;
      if (position == null) {
        report(PlayerMonitor::onError);
        return;
      }
      // For example, a RelTime of "0:01:02.500" gives 62, because the fraction after the dot is
      // dropped.
      String[] time = position.getArgumentValue("RelTime").split(":");
      // onSeekComplete is sent once the seek was answered, even when the position that follows
      // cannot be read.
      report(PlayerMonitor::onSeekComplete);
      if (time.length == 3) {
        try {
          int progress = Integer.parseInt(time[0]) * 3600 + Integer.parseInt(time[1]) * 60
              + Integer.parseInt(time[2].split("\\.")[0]);
          report(monitor -> monitor.onProgressUpdated(progress));
        } catch (NumberFormatException e) {
          // the renderer gives no usable position
        }
      }
    });
  }

  /** Posts the AVTransport action with its arguments (name, value, ...): the answered action, or null if refused. */
  private static Action post(Device device, String name, String... arguments) {
    Service transport = device.getService(AV_TRANSPORT);
    Action action = transport == null ? null : transport.getAction(name);
    if (action == null) {
      return null;
    }
    // InstanceID 0 addresses the renderer's first transport instance.
    action.setArgumentValue("InstanceID", "0");
    // The arguments come in name/value pairs.
    for (int i = 0; i < arguments.length; i += 2) {
      action.setArgumentValue(arguments[i], arguments[i + 1]);
    }
    return action.postControlAction() ? action : null;
  }

  private void report(Consumer<PlayerMonitor> event) {
    // The monitor is read on the main thread when the event runs, so whichever monitor is set by
    // then hears it.
    mainHandler.post(() -> {
      if (monitor != null) {
        event.accept(monitor);
      }
    });
  }
}
