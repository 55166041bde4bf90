/*
 * Turns a map of names to counts into a list of entries ordered from highest to lowest count.
 */
package com.tencent.gaya.foundation.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CountSorter {

    // 对计数图进行排序
    public static List<StatisticEntry> sortByCount(Map<String, Integer> collector) {
        // A null map gives an empty list rather than null.
        List<StatisticEntry> statistics = new ArrayList<StatisticEntry>();
        if (collector != null) {
            Iterator<String> iter = collector.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                Integer value = collector.get(key);
                StatisticEntry entry = new StatisticEntry(key, value);
                statistics.add(entry);
            }

            Collections.sort(statistics, new Comparator<StatisticEntry>() {
                @Override
                public int compare(StatisticEntry e1, StatisticEntry e2) {
                    // Subtracting the first count from the second sorts in descending order: a=2
                    // and b=5 give [b=5, a=2]. Equal counts keep map iteration order because
                    // Collections.sort is stable.
                    return e2.getCount() - e1.getCount();
                }
            });
        }
        return statistics;
    }
}
