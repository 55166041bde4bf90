/*
 * Supplies a LogDispatcher.Sink and a log file name, and shares one timestamp formatter precise to
 * milliseconds.
 */
package com.tencent.gaya.foundation.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public interface LogConfig {

	public LogDispatcher.Sink getLogSink();

	public String getLogFileName();

	/** 时间戳格式 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
}
