/*
 * Sums the per-name counts of the statistics item under type 6 into one total under "pipe"; counts
 * {a=2, b=3} give {pipe=5}.
 */
package com.tencent.gaya.foundation.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 管道数量采集器
 */
public class PipeCountCollector extends BaseFdAnalyzer<Map<Integer, FdStatisticItem>> {

    @Override
    public String getKey() {
        return "pipe";
    }

    @Override
    public Map<String, Integer> count(Map<Integer, FdStatisticItem> typeItemMap) {
        FdStatisticItem statisticItem = typeItemMap.get(6);
        if (statisticItem == null) {
            return null;
        }

        Map<String, Integer> countMap = statisticItem.getCounts();
        // Returns null both when type 6 has no item and when its counts are empty, rather than a
        // zero total.
        if (countMap.size() > 0) {
            int sum = 0;
            Collection<Integer> values = countMap.values();
            for (Integer value : values) {
                sum += value;
            }

            Map<String, Integer> pipeCountMap = new HashMap<>();
            pipeCountMap.put("pipe", sum);
            return pipeCountMap;
        }
        return null;
    }
}
