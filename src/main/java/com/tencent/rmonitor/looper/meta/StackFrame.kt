/*
 * Holds one captured call stack and the time span it covers, and is reused through a pool rather
 * than allocated fresh each time. `init` fills a frame with an index, a stack and the current
 * time, and sets the count to one. `reset` clears every field before the frame is reused.
 */
package com.tencent.rmonitor.looper.meta

import com.tencent.bugly.common.utils.RecyclablePool

class StackFrame : RecyclablePool.Recyclable() {

    var frameIndex = 0
    var frameCount = 0
    var startTime = 0L
    var endTime = 0L
    var stack: Array<StackTraceElement>? = null

    fun init(frameIndex: Int, stackTrace: Array<StackTraceElement>) {
        this.frameIndex = frameIndex
        // Start and end share one timestamp, so a freshly initialised frame spans zero
        // milliseconds.
        endTime = System.currentTimeMillis()
        startTime = endTime
        frameCount = 1
        this.stack = stackTrace
    }

    fun isSameStackTrace(fromStack: Array<StackTraceElement>): Boolean {
        // 对比两个调用堆栈是否相同
        val stack = stack
        // A null stack or a size mismatch returns false at once; only stacks of equal size are
        // compared element by element using equals.
        return stack?.run {
            if (size != fromStack.size) {
                false
            } else {
                (0 until size).all { i -> this[i] == fromStack[i] }
            }
        } ?: false
    }

    override fun reset() {
        startTime = 0
        endTime = 0
        frameCount = 0
        frameIndex = 0

        stack = null
    }

    companion object {

        private val poolProvider = PoolProvider(StackFrame::class.java, 50)

        /**
         * The result is nullable, so callers must check for null before calling `init`.
         */
        fun obtain(): StackFrame? {
            return poolProvider.getPool().obtain(StackFrame::class.java) as StackFrame?
        }

        fun recycle(stackFrame: StackFrame) {
            poolProvider.getPool().recycle(stackFrame)
        }
    }
}
