/*
 * Returns the counts of the statistic item stored under key 4 of an fd dump, or null when that key
 * is absent, and names itself "dmabuf".
 */
package com.tencent.gaya.foundation.internal;

import java.util.Map;

public class DmabufStats extends BaseFdAnalyzer<Map<Integer, FdStatisticItem>> {

    @Override
    public Map<String, Integer> extractCounts(Map<Integer, FdStatisticItem> dumpInfo) {
       FdStatisticItem result = dumpInfo.get(4);
       return result == null ? null : result.getCounts();
    }

    @Override
    public String getName() {
        return "dmabuf";
    }

}
