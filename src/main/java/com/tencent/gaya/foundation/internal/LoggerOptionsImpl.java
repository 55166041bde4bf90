/*
 * Builder for logger options that records each choice as a typed entry in one KeyValues store,
 * which data() returns. The constructor seeds the defaults: logging off, level 3, console off,
 * file cache off. Each setter writes its attributes and returns this for chaining.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.tools.KVMap;

public class LoggerOptionsImpl implements Logger.Options {

    public final KVMap.KeyValues values;

    public LoggerOptionsImpl() {
        this.values = new KVMap.KeyValues();
        this.values.addValue(Attribute.ENABLE,      boolean.class, false);
        this.values.addValue(Attribute.LEVEL,         int.class, 3);
        this.values.addValue(Attribute.CONSOLE_ENABLE,boolean.class, false);
        this.values.addValue(Attribute.CACHE_ENABLE, boolean.class, false);
    }

    @Override
    public Logger.Options blackTags(String... tags) {
        values.addValue(Attribute.BLACK_TAGS, String[].class, (Object[]) tags);
        return this;
    }

    @Override
    public Logger.Options cache2file(boolean enable, String absoluteDirPath, String... whiteTags) {
        // The enable flag and directory are written on every call, even when caching is disabled.
        values.addValue(Attribute.CACHE_ENABLE,     boolean.class,  enable);
        values.addValue(Attribute.CACHE_DIRNAME,    String.class,   absoluteDirPath);
        // An empty whiteTags call writes no CACHE_TAGS entry.
        if (0 < whiteTags.length) {
            values.addValue(Attribute.CACHE_TAGS,   String[].class, (Object[]) whiteTags);
        }
        return this;
    }

    @Override
    public Logger.Options console(boolean enable) {
        values.addValue(Attribute.CONSOLE_ENABLE, boolean.class, enable);
        return this;
    }

    @Override
    public Logger.Options debuggable(boolean enable) {
        values.addValue(Attribute.ENABLE, boolean.class, enable);
        return this;
    }

    @Override
    public Logger.Options headInfo(String string) {
        values.addValue(Attribute.HEAD_INFO, String.class, string);
        return this;
    }

    @Override
    public Logger.Options logCallback(LogCallback callback) {
        // 暂不支持
        return this;
    }

    @Override
    public Logger.Options whiteTags(@Logger.LogLevel int minimumLevel, String... tags) {
        // Writes LEVEL, the same key the constructor seeds with 3, together with the white tags.
        values.addValue(Attribute.LEVEL, int.class, minimumLevel);
        values.addValue(Attribute.WHITE_TAGS, String[].class, (Object[])tags);
        return this;
    }

    @Override
    public KVMap.KeyValues data() {
        return values;
    }
}
