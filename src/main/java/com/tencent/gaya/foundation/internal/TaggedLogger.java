/*
 * Writes log lines to the Android log, and optionally to standard output, when enabled. Each
 * message is first prefixed with its tags, then sent at the given priority, with the throwable
 * attached when there is one.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;

/**
 * 提供对 android.util.Log 的封装
 */
public class TaggedLogger {
    /**
     * 是否输出日志
     */
    public final boolean enabled;

    /**
     * When true, each logged line is also printed to standard output, with its tag in brackets.
     */
    public final boolean printToConsole;

    public TaggedLogger(boolean enabled, boolean printToConsole) {
        this.enabled = enabled;
        this.printToConsole = printToConsole;
    }

    public void log(int priority, String tag, String msg, Throwable e, LogTags... tags) {
        if (enabled) {
            String realMsg = buildTaggedMessage(msg, tags);
            // 只负责输出整理拼接过的字符串
            if (e != null) {
                // 将异常堆栈信息放在message的后面
                switch (priority) {
                    // With a throwable, only the six standard priorities are written to the
                    // Android log; any other priority falls to default and writes nothing there,
                    // though the console output below still happens.
                    case Log.DEBUG:
                        Log.d(tag, realMsg, e);
                        break;
                    case Log.INFO:
                        Log.i(tag, realMsg, e);
                        break;
                    case Log.WARN:
                        Log.w(tag, realMsg, e);
                        break;
                    case Log.ERROR:
                        Log.e(tag, realMsg, e);
                        break;
                    case Log.VERBOSE:
                        Log.v(tag, realMsg, e);
                        break;
                    case Log.ASSERT: {
                        Log.wtf(tag, realMsg, e);
                    }
                    break;
                    default:
                        break;
                }
            } else {
                // Without a throwable, println passes the priority through as given.
                Log.println(priority, tag, realMsg);
            }

            if (printToConsole) {
                String message;
                if (e != null) {
                    // Console form is the message, then " [error]:", then the throwable as the
                    // formatter renders it.
                    message = ThrowableFormatter.append(e, new StringBuilder().append(realMsg).append(" [error]:"));
                } else {
                    message = realMsg;
                }

                System.out.println("[" + tag + "]:" + message);
            }
        }
    }

    public final String buildTaggedMessage(String msg, LogTags... tags) {
        StringBuilder message = new StringBuilder();

        // Each tag with a non-empty name adds "#NAME " ahead of the message, so tags A and B with
        // "hi" give "#A #B hi".
        for (LogTags tag : tags) {
            if (!TextUtils.isEmpty(tag.name())) {
                message.append("#").append(tag.name()).append(" ");
            }
        }

        message.append(msg);

        return message.toString();
    }
}
