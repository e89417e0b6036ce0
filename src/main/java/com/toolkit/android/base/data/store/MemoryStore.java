/*
 * Keeps one map from string keys to objects for the whole process, reached through
 * Companion.getInstance.
 */
package com.toolkit.android.base.data.store;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values that one part of the app hands to another in memory, by key.
 */
public final class MemoryStore {
    public static final Companion Companion = new Companion();
    private static final MemoryStore INSTANCE = new MemoryStore();

    /**
     * ConcurrentHashMap refuses nulls: put with a null key or value, or get with a null key,
     * throws NullPointerException.
     */
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    private MemoryStore() {
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public static final class Companion {
        private Companion() {
        }

        public MemoryStore getInstance() {
            return INSTANCE;
        }
    }
}
