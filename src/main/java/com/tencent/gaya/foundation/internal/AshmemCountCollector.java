/*
 * Returns the per-name counts of the statistics item stored under type 3 for the "ashmem" key, or
 * null when that type has no item.
 */
package com.tencent.gaya.foundation.internal;

import java.util.Map;

public class AshmemCountCollector extends BaseFdAnalyzer<Map<Integer, FdStatisticItem>> {

    @Override
    public String getKey() {
        return "ashmem";
    }

    @Override
    public Map<String, Integer> count(Map<Integer, FdStatisticItem> typeItemMap) {
        FdStatisticItem statisticItem = typeItemMap.get(3);
        return statisticItem != null ? statisticItem.getCounts() : null;
    }
}
