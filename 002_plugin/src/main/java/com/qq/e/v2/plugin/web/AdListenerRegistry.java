/*
 * A process-wide singleton that maps int ids to listener lists, so a caller can pass a small id to
 * a pop-up screen instead of the list itself. Both methods are synchronized on the instance.
 */
package com.qq.e.v2.plugin.web;

import android.util.SparseArray;

import com.qq.e.v2.plugin.web.event.AdEventListener;

import java.util.List;

/** Lists of page-event listeners handed to a pop-up screen by id. */
public final class AdListenerRegistry {
  private static final AdListenerRegistry INSTANCE = new AdListenerRegistry();
  private final SparseArray<List<AdEventListener>> lists = new SparseArray<List<AdEventListener>>();
  private int nextId = 1;

  private AdListenerRegistry() {
  }

  public static AdListenerRegistry getInstance() {
    return INSTANCE;
  }

  public synchronized int register(List<AdEventListener> listeners) {
    // Ids start at 1 and increase by one, so 0 is never handed out. An unknown id in getListeners
    // returns null.
    int id = nextId++;
    lists.put(id, listeners);
    return id;
  }

  public synchronized Object getListeners(int id) {
    return lists.get(id);
  }
}
