/*
 * Mutable log record holding a code, sub-code, level, timestamp and message.
 */
package com.tencent.gaya.foundation.internal;

public class LogEntry3 {

    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_IDLE    =  0;
    public static final int STATE_ACTIVE  =  1;

    public int code;

    public int subCode;

    public int level;

    public long timestamp;

    public String message;

    public LogEntry3(int code, int subCode, int level, long timestamp, String message) {
        this.code = code;
        this.subCode = subCode;
        this.level = level;
        this.timestamp = timestamp;
        this.message = message;
    }

    /**
     * The message defaults to an empty string rather than null.
     */
    public LogEntry3(int code, int subCode, int level, long timestamp) {
        this(code, subCode, level, timestamp, "");
    }

    /**
     * Chains through the four-argument constructor, so both the timestamp (0) and the message get
     * their defaults.
     */
    public LogEntry3(int code, int subCode, int level) {
        this(code, subCode, level, 0);
    }
}
