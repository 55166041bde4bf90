/*
 * Pairs an opened Hprof and its HeapGraph with object-id sets keyed by class name; close() closes
 * the Hprof. getIds returns null for a class never stored, putIds replaces an earlier set, and
 * allIds builds a new union.
 */
package com.tencent.gaya.foundation.internal;

import java.io.Closeable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import shark.HeapGraph;
import shark.Hprof;

public class HeapIndex implements Closeable {

    public final Hprof hprof;
    public final HeapGraph graph;

    public final Map<String, Set<Long>> sets = new HashMap<>();

    public HeapIndex(Hprof hprof, HeapGraph graph) {
        this.hprof = hprof;
        this.graph = graph;
    }

    public Set<Long> getIds(String className) {
        return sets.get(className);
    }

    public Set<Long> allIds() {
        Set<Long> set = new HashSet<>();
        for (Set<Long> ids : sets.values()) {
            set.addAll(ids);
        }
        return set;
    }

    @Override
    public void close() {
        if (hprof != null) {
            this.hprof.close();
        }
    }

    public HeapGraph getGraph() {
        return graph;
    }

    public void putIds(String className, Set<Long> ids) {
        sets.put(className, ids);
    }

}
