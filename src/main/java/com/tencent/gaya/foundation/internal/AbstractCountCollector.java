/*
 * Counts, for this collector's key, how many descriptor ids in the heap index map to each path in
 * the unresolved map, then hands the count-sorted result to the processor. Ids with no path or an
 * empty path are skipped; an absent or empty id set means the processor is never called.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AbstractCountCollector extends BaseFdAnalyzer<HeapIndex> implements ResultDispatcher {

    @Override
    public void dispatch(HeapIndex heapIndex, DataProcessor processor, Map<Long, String> unresolved) {

        Set<Long> fds = heapIndex.getIds(getKey());

        if (fds == null || fds.isEmpty()) {
            return;
        }

        // A fresh map per call, filled by passing each usable path to increment.
        HashMap<String, Integer> pathCounter = new HashMap<>();

        for (Long fd : fds) {
            String path = unresolved.get(fd);
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            increment(pathCounter, path);
        }

        processor.accept(CountSorter.sortByCount(pathCounter));
    }
}
