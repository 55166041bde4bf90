/*
 * Names a processor kind and builds a DataProcessor for a log record.
 */
package com.tencent.gaya.foundation.internal;

/**
 * 处理器工厂
 */
public interface ProcessorFactory {

    String getName();
    DataProcessor createProcessor(LogRecord record);

}
