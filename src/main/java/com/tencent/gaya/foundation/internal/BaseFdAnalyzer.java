/*
 * Base for analyzers that turn a dump into entries sorted by count. createProcessor checks the
 * dump, lets the subclass count entries, and stores the sorted result in a processor named by
 * getName.
 */
package com.tencent.gaya.foundation.internal;

import java.util.Map;

public abstract class BaseFdAnalyzer<T> implements ProcessorFactory {
    public static final String TAG = "RMonitor_FdLeak_BaseFdAnalyzer";

    /**
     * Adds one to the key's count, starting from zero when the key is absent: a missing key ends
     * at 1, and a key at 3 ends at 4.
     */
    public void increment(Map<String, Integer> map, String key) {
        Integer count = map.get(key);
        if (count == null) {
            count = 0;
            map.put(key, count);
        }
        map.put(key, count + 1);
    }

    public static boolean isValidDump(ProcessorConfig config) {
        if (config != null && config.isSuccess() && config.getDumpData() != null) {
            return true;
        }
        LogHelper.warn(TAG, "analyze failed due to invalid dump data");
        return false;
    }

    public abstract Map<String, Integer> countEntries(T dump);

    @Override
    public DataProcessor createProcessor(ProcessorConfig config) {
        // A null config, a failed dump or missing dump data gives null instead of a processor, so
        // callers must handle null.
        if (!isValidDump(config)) {
            return null;
        }
        DataProcessor processor = new DataProcessor(getName());
        processor.setItems(CountSorter.sortByCount(countEntries(
                (T) config.getDumpData()
        )));
        return processor;
    }
}
