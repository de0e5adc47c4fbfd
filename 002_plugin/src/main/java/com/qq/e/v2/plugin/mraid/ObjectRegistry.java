/*
 * A process-wide map from int ids to objects: register stores an object under the next id, get
 * looks it up by id, and unregister drops it.
 */
package com.qq.e.v2.plugin.mraid;

import android.util.SparseArray;

/** Hands live objects between screens by int id (intent extras can't carry them). */
public final class ObjectRegistry {
  private static final ObjectRegistry INSTANCE = new ObjectRegistry();
  private final SparseArray<Object> objects = new SparseArray<Object>();
  private int nextId = 1;

  private ObjectRegistry() {
  }

  public static ObjectRegistry getInstance() {
    return INSTANCE;
  }

  public synchronized int register(Object o) {
    // Ids count up from 1 (1, 2, 3 and so on) and removal frees no id for reuse, so registering
    // one object twice gives two ids; get returns null after unregister.
    int id = nextId++;
    objects.put(id, o);
    return id;
  }

  public synchronized Object get(int id) {
    return objects.get(id);
  }

  public synchronized void unregister(int id) {
    objects.remove(id);
  }
}
