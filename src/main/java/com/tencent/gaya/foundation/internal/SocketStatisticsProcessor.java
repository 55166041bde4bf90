/*
 * Reduces the per-type fd statistics to a single socket total, reported under the name "socket".
 */
package com.tencent.gaya.foundation.internal;

import java.util.HashMap;
import java.util.Map;

public class SocketStatisticsProcessor extends BaseFdAnalyzer<Map<Integer, FdStatisticItem>> {

    @Override
    public String getName() {
        return "socket";
    }

    @Override
    public Map<String, Integer> process(Map<Integer, FdStatisticItem> data) {
        // type 1 holds the socket statistics
        FdStatisticItem item = data.get(1);
        if (item == null) {
            return null;
        }
        Map<String, Integer> counts = item.getCounts();
        // Sums the per-path counts: {a:2, b:3} gives {"socket":5}. A missing item or an empty
        // count map yields null instead of a zero total.
        if (counts.size() > 0) {
            int total = 0;
            for (Integer c : counts.values()) {
                total += c;
            }
            Map<String, Integer> map = new HashMap<>();
            map.put("socket", total);
            return map;
        } else {
            return null;
        }
    }
}
