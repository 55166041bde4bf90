/*
 * Holds a string-to-string map behind a read-write lock. replaceAll and clear take the write lock
 * and get takes the read lock, so readers can run together but never see a half-replaced map.
 */
package com.tencent.gaya.foundation.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ConcurrentStringStore {

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public Map<String, String> map = new HashMap<>();

    public void replaceAll(Map<String, String> properties) {
        // Clear and putAll run under one write lock, so a concurrent get sees either the old
        // contents or the new ones, never a mix.
        lock.writeLock().lock();
        try {
            map.clear();
            map.putAll(properties);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void clear() {
        lock.writeLock().lock();
        try {
            map.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public String get(String key) {
        lock.readLock().lock();
        try {
            return map.get(key);
        } finally {
            lock.readLock().unlock();
        }
    }

}
