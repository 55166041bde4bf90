/*
 * Defines how a looper thread's stacks are captured: `prepare` binds the thread, config and
 * callback and reports success, and the dispatch calls receive boundary times.
 */
package com.tencent.rmonitor.looper.provider

import com.tencent.gaya.foundation.internal.MonitorConfig
import com.tencent.rmonitor.looper.listener.IMonitorCallback

interface LooperStackProvider {

    fun prepare(
        thread: Thread, lagParam: MonitorConfig, callback: IMonitorCallback
    ): Boolean

    fun dispatchStart(startTime: Long)

    fun dispatchEnd(endTime: Long, duration: Long)

    fun stop()
}
