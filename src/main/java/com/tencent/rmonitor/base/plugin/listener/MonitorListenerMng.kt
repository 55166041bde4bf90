/*
 * Keeps listeners in an insertion-ordered list with no duplicates. Add and remove swallow any
 * Throwable. getListener returns the most recently added listener that is still present, and
 * getListenerList hands out a fresh copy, so callers can iterate it without changing the internal
 * list.
 */
package com.tencent.rmonitor.base.plugin.listener

class MonitorListenerMng<T : IBaseListener> {
    private val _listenerList = ArrayList<T>()

    fun addListener(listener: T) {
        try {
            // contains compares with equals, so adding the same listener again keeps a single
            // entry at its first position.
            if (!_listenerList.contains(listener)) {
                _listenerList.add(listener)
            }
        } catch (t: Throwable) {
        }
    }

    fun removeListener(listener: T) {
        try {
            _listenerList.remove(listener)
        } catch (t: Throwable) {
        }
    }

    fun isEmpty(): Boolean {
        return _listenerList.isEmpty()
    }

    fun getListener(): T? {
        if (_listenerList.isEmpty()) {
            return null
        }
        return try {
            _listenerList.last()
        } catch (t: Throwable) {
            null
        }
    }

    fun getListenerList(): ArrayList<T> {
        // The copy shares the listener objects themselves, but adding to or removing from it never
        // affects the registered list.
        val returnVal = ArrayList<T>()
        try {
            returnVal.addAll(_listenerList)
        } catch (t: Throwable) {
        }
        return returnVal
    }
}
