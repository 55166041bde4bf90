/*
 * Collects crash-monitor settings as typed entries in a KeyValues map through chained setters.
 * Each setter records its value under an Attribute key and returns this, and data() passes the
 * collected map to whatever consumes the options. Calling a setter twice adds the value again
 * under the same key, and how that repeat is resolved depends on KeyValues.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.tools.KVMap;

/**
 * <p>描述: {@link SDKCrashMonitor.Options}的实现
 */
public class CrashMonitorOptions implements SDKCrashMonitor.Options{


    public final KVMap.KeyValues values = new KVMap.KeyValues();

    @Override
    public SDKCrashMonitor.Options anrRecordMainStack(boolean value) {
        values.addValue(Attribute.ANR_RECORD_MAIN_STACK, boolean.class, value);
        return this;
    }

    @Override
    public SDKCrashMonitor.Options debug(boolean value) {
        values.addValue(Attribute.DEBUG_ENABLE, boolean.class, value);
        return this;
    }

    @Override
    public SDKCrashMonitor.Options anrTrace(boolean value) {
        values.addValue(Attribute.ANR_TRACE_ENABLE, boolean.class, value);
        return this;
    }


    @Override
    public KVMap.KeyValues data() {
        return values;
    }

    @Override
    public SDKCrashMonitor.Options enable(boolean javaCrash, boolean nativeCrash, boolean anr) {
        // One call sets the Java crash, native crash and ANR switches together, each under its own
        // key.
        values.addValue(Attribute.CRASH_ENABLE, boolean.class, javaCrash);
        values.addValue(Attribute.NATIVE_CRASH_ENABLE, boolean.class, nativeCrash);
        values.addValue(Attribute.ANR_ENABLE, boolean.class, anr);
        return this;
    }

    @Override
    public SDKCrashMonitor.Options privacy(boolean enable) {
        values.addValue(Attribute.PRIVACY, boolean.class, enable);
        return this;
    }

    @Override
    public SDKCrashMonitor.Options maxLogSize(int logSizeMb) {
        // The value is recorded as int.class, so consumers must read it back as an int.
        values.addValue(Attribute.MAX_LOG_SIZE, int.class, logSizeMb);
        return this;
    }
}
