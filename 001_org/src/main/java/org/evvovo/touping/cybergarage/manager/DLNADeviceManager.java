package org.evvovo.touping.cybergarage.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;

/**
 * Finds the DLNA media renderers on the network with a UPnP control point. The renderers found are kept, and the
 * list is handed to the listener, on the main thread, each time one joins it.
 */
public class DLNADeviceManager {
  private static final String MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
  private static final DLNADeviceManager INSTANCE = new DLNADeviceManager();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<Device> devices = new ArrayList<>();
  private ControlPoint controlPoint;
  private Device currentDevice;

  public static DLNADeviceManager getInstance() {
    return INSTANCE;
  }

  /** The search (SSDP) goes over the network, so it runs on a thread of its own. */
  public synchronized void startDiscovery(MediaRenderDeviceChangeListener listener) {
    // The previous control point is stopped first, so an older search can no longer add to the
    // list that is cleared next.
    stopDiscovery();
    devices.clear();
    ControlPoint search = new ControlPoint();
    // The search thread uses the local reference, so a later stopDiscovery clearing the field does
    // not affect it.
    controlPoint = search;
    search.addDeviceChangeListener(device -> {
      // The control point calls back on its own threads. Locking this instance guards the list
      // against startDiscovery and other callbacks.
      synchronized (this) {
        // Only media renderers are kept, and a device already in the list is skipped.
        if (!MEDIA_RENDERER.equals(device.getDeviceType()) || devices.contains(device)) {
          return;
        }
        devices.add(device);
        // The copy handed to the main thread stays fixed while later devices are added.
        List<Device> found = new ArrayList<>(devices);
        mainHandler.post(() -> listener.onDeviceListChanged(found));
      }
    });
    listener.onStarted();
    new Thread(() -> {
      // If the control point fails to start, no search is sent, but onFinished is still posted.
      if (search.start()) {
        search.search(MEDIA_RENDERER);
      }
      // onFinished follows the search request. Renderers that answer later still reach
      // onDeviceListChanged until stopDiscovery.
      mainHandler.post(listener::onFinished);
    }).start();
  }

  public synchronized void stopDiscovery() {
    if (controlPoint != null) {
      controlPoint.stop();
      controlPoint = null;
    }
  }

  public void setCurrentDevice(Device device) {
    currentDevice = device;
  }

  /** Hears the found renderers. */
  public interface MediaRenderDeviceChangeListener {
    void onDeviceListChanged(List<? extends Device> list);

    void onStarted();

    void onFinished();
  }
}
