/*
 * Captures one log call (the priority turned into a level name, the tag, the message and an
 * optional throwable) and formats it as text, which getLogSink wraps in a LOG-category sink
 * message. getLogFileName returns that formatted entry text, not a file name.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

public class LogEntry2 implements LogConfig {

    /**
     * Read once when the class loads, so every entry in this process carries the same pid.
     */
    public static final int processId = android.os.Process.myPid();

    public final String levelName;
    public final String tag;
    public final String message;
    public final Throwable throwable;

    public LogEntry2(int priority, String tag, String message, Throwable throwable){
        this.levelName = toLevelName(priority);
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }

    public final String toLevelName(int priority){
        String nameOfLevel = "";
        switch (priority){
            case Log.VERBOSE:
                nameOfLevel = "VERBOSE";
                break;
            case Log.DEBUG:
                nameOfLevel = "DEBUG";
                break;
            case Log.INFO:
                nameOfLevel = "INFO";
                break;
            case Log.WARN:
                nameOfLevel = "WARN";
                break;
            case Log.ERROR:
                nameOfLevel = "ERROR";
                break;
            case Log.ASSERT:
                nameOfLevel = "ASSERT";
                break;
            // A priority outside VERBOSE..ASSERT falls through this empty default and gives an
            // empty level name.
            default:
        }
        return nameOfLevel;
    }

    @Override
    public String getLogFileName() {
        StringBuilder builder = new StringBuilder();
        // The format is pid-threadId|LEVEL|tag|message followed by a newline; for example pid
        // 1234, thread 2, Log.WARN, tag "Net" and message "slow" give 1234-2|WARN|Net|slow. The
        // thread id is that of the thread calling this method, not of the thread that built the
        // entry.
        builder.append(processId).append('-').append(Thread.currentThread().getId())
                .append('|').append(this.levelName).append('|').append(tag).append('|')
                .append(message).append('\n');
        if(this.throwable != null){
            // The stack trace goes on the lines after the message and is followed by one more
            // newline.
            builder.append(Log.getStackTraceString(this.throwable)).append('\n');
        }
        return builder.toString();
    }

    @Override
    public LogSink.Message getLogSink() {
        LogSink.Message sinkMessage = new LogSink.Message();
        // The content is formatted again on each call, so its thread id is that of the caller of
        // getLogSink.
        sinkMessage.content = this.getLogFileName();
        sinkMessage.category = LogSink.Message.Category.LOG;
        return sinkMessage;
    }
}
