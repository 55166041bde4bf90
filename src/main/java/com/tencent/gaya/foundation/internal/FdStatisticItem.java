/*
 * Tallies file-descriptor or socket occurrences for one type. increment adds to a total and to a
 * per-path count, getItems turns the per-path counts into a list ordered by CountSorter, and
 * compareTo ranks items by total, highest first.
 */
package com.tencent.gaya.foundation.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * fd or socket 数量的统计项
 */
public class FdStatisticItem implements Comparable<FdStatisticItem> {

    public final int type;
    public int count;
    public List<StatisticEntry> items;
    public final Map<String, Integer> counts;

    public FdStatisticItem(int type) {
        this.counts = new HashMap<>();
        this.type = type;
        this.count = 0;
    }

    /**
     * A new path is seeded with 0 and then raised, so the first call for "x" leaves counts["x"] =
     * 1. count stays equal to the sum of the per-path values as long as only increment changes
     * them.
     */
    public void increment(String path) {
        count++;
        Integer integer = counts.get(path);
        if (integer == null) {
            counts.put(path, 0);
        }
        counts.put(path, counts.get(path) + 1);
    }

    public Map<String, Integer> getCounts() {
        return counts;
    }

    /**
     * The list is sorted once on the first call and then cached, so increments made afterwards do
     * not reach the returned list.
     */
    public List<StatisticEntry> getItems() {
        if (items == null) {
            items = CountSorter.sortByCount(counts);
        }
        return items;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FdStatisticItem{");
        sb.append("type=").append(type);
        sb.append(", count=").append(count);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int compareTo(FdStatisticItem that) {
        return that.count - this.count;
    }
}
