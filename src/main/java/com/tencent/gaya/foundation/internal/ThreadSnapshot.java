/*
 * Holds the class name, thread name, id and stack frames of one thread and formats them as text
 * for a thread dump. The constructor that takes a Thread reports every HandlerThread subclass
 * under HandlerThread's class name. The other constructor takes all four values as given.
 */
package com.tencent.gaya.foundation.internal;

import android.os.HandlerThread;

import java.util.List;

/**
 * Thread Snapshot
 */
public class ThreadSnapshot {

    public final String className;

    public final String threadName;

    public final long threadId;

    public final List<String> stackTrace;

    public ThreadSnapshot(Thread thread, List<String> stackTrace) {

        String className;
        String canonicalName = thread.getClass().getName();
        // Custom HandlerThread subclasses are grouped under one name, so they print as
        // android.os.HandlerThread.
        if (thread instanceof HandlerThread) { // 屏蔽HandlerThread的实现子类
            canonicalName = HandlerThread.class.getName();
        }

        className = canonicalName;

        this.className = className;
        this.threadName = thread.getName();
        this.threadId = thread.getId();
        // The list is stored as passed, not copied.
        this.stackTrace = stackTrace;
    }

    public ThreadSnapshot(String className, String threadName, long threadId, List<String> stackTrace) {
        this.className = className;
        this.threadName = threadName;
        this.threadId = threadId;
        this.stackTrace = stackTrace;
    }

    public List<String> getStackTrace() {
        return stackTrace;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (stackTrace != null) {
            for (int i = 0; i < stackTrace.size(); ++i) {
                String line = stackTrace.get(i);
                sb.append(line);
                if (i < stackTrace.size() - 1) {
                    sb.append("\n");
                }
            }
        }

        // Produces a header line followed by the frames joined with newlines, e.g.
        // "java.lang.Thread,main,1\nframeA\nframeB"; a null or empty stack leaves only the header
        // and a trailing newline.
        return String.format("%s,%s,%d\n%s", className, threadName, threadId, sb.toString());
    }
}
