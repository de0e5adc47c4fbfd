package org.evvovo.common.bean;

import java.io.Serializable;

/**
 * A key and its value (e.g. a tag id and its name, a start and an end time).
 */
public class MapEntry<K, V> implements Serializable {

    private K key;
    private V value;

    public MapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    /**
     * Only the value can change after construction; the key has no setter. The entry serializes
     * only if both key and value can.
     */
    public void setValue(V value) {
        this.value = value;
    }
}
