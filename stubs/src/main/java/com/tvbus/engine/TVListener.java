package com.tvbus.engine;

/** Stand-in for the TVBus stream engine (not served, native): the engine's event callbacks, each with a JSON text. */
public interface TVListener {
  void onInited(String result);

  void onStart(String result);

  void onPrepared(String result);

  void onInfo(String result);

  void onStop(String result);

  void onQuit(String result);
}
