/*
 * Runs analysis for a captured log record. collect wraps the record in a LogEvent and applies each
 * type-1 processor factory to it. It then gathers a type-2 record and applies the type-2 factory,
 * and it may also gather type-4 and type-3 records. The factories sit in a static map keyed by
 * record type, filled once when the class loads. A sink, if one is given, is told when analysis
 * starts and receives the finished event.
 */
package com.tencent.gaya.foundation.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 按记录类型注册分析器，并对采集到的记录批量分析
 */
public class PluginDispatcher {

    public static final String ANALYZER_TAG = "RMonitor_FdLeak_Analyzer";

    /**
     * 按记录类型保存分析器
     */
    public static final Map<Integer, ProcessorFactory[]> pluginsByType = new HashMap<>();

    static {
        // Type 1 maps to nine factories, which collect applies in array order.
        pluginsByType.put(1, new ProcessorFactory[]{
                new FirstPrimaryRecordProcessorFactory(),
                new SecondPrimaryRecordProcessorFactory(),
                new ThirdPrimaryRecordProcessorFactory(),
                new FourthPrimaryRecordProcessorFactory(),
                new FifthPrimaryRecordProcessorFactory(),
                new SixthPrimaryRecordProcessorFactory(),
                new SeventhPrimaryRecordProcessorFactory(),
                new EighthPrimaryRecordProcessorFactory(),
                new NinthPrimaryRecordProcessorFactory()});
        pluginsByType.put(2, new ProcessorFactory[]{new SecondaryRecordProcessorFactory()});
    }

    public static final ResultDispatcher[] defaultPlugins = new ResultDispatcher[]{
            new FirstDefaultResultDispatcher(),
            new SecondDefaultResultDispatcher(),
            new ThirdDefaultResultDispatcher()
    };

    /**
     * 采集记录并分析
     */
    public void collect(int pid, int tid, LogRecord log, LoggerSinkB sink){
        if (sink != null) {
            sink.onAnalyzeStart();
        }

        // The record list is handed to the event before any further records are appended to it.
        ArrayList<LogRecord> records = new ArrayList<>();
        records.add(log);
        LogEvent event = new LogEvent(pid, tid);
        event.setRecords(records);

        // An invalid record still stays in the list but gets no processors.
        if(log.isValid()){
            ProcessorFactory[] plugins = getPluginsByType(1);
            for(ProcessorFactory plugin : plugins){
                applyPlugin(plugin, event, log);
            }
        }

        // The type-2 record is gathered and added even when the first record was invalid.
        LogRecord seqLog = LogRecordCollector.collect(2, sink);
        records.add(seqLog);
        if(seqLog.isValid()){
            ProcessorFactory[] plugins = getPluginsByType(2);
            for(ProcessorFactory plugin : plugins){
                applyPlugin(plugin, event, seqLog);
            }
        }

        // When both options are on, type 4 is collected before type 3, and neither gets processors
        // here.
        if(CollectorOptions.collectsTypeFour()){
            records.add(LogRecordCollector.collect(4, sink));
        }
        if(CollectorOptions.collectsTypeThree()){
            records.add(LogRecordCollector.collect(3, sink));
        }
        if (sink != null) {
            sink.onAnalyzeFinish(event);
        }
    }

    public final void applyPlugin(ProcessorFactory plugin, LogEvent event, LogRecord record){
        // Each factory builds one processor from the record, and the event stores it as a result.
        event.addResult(plugin.createProcessor(record));
    }

    public static ResultDispatcher[] getDefaultPlugins(){
        return defaultPlugins;
    }

    public static ProcessorFactory[] getPluginsByType(int type){
        // Returns null for a type with no entry, such as 3 or 4. collect only asks for types 1 and
        // 2, which the static block registers.
        return pluginsByType.get(type);
    }
}
