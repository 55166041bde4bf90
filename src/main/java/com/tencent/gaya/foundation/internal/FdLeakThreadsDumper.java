/*
 * Writes a text dump of every live Java thread to a file as dump type 2. captureThreadSnapshots
 * takes one Thread.getAllStackTraces snapshot and turns each entry into a ThreadSnapshot whose
 * frames are strings. dumpToFile writes each snapshot's text followed by a blank line. It returns
 * a success result carrying the path and the snapshots, or a failure result with code 5 when an
 * IOException occurs.
 */
package com.tencent.gaya.foundation.internal;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Java线程dump
 * 只dump线程的类名、线程名、线程ID、线程的调用栈
 */
public class FdLeakThreadsDumper extends BaseFdDumper {

    public static final String LOG_TAG = "RMonitor_FdLeak_ThreadsDumper";

    @Override
    public int getDumpType() {
        return 2;
    }

    @Override
    public ProcessorConfig dumpToFile(String filePath) {
        BufferedWriter writer = null;
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(filePath);
            writer = new BufferedWriter(fileWriter);
            List<ThreadSnapshot> threadSnapshots = captureThreadSnapshots();
            for (ThreadSnapshot snapshot : threadSnapshots) {
                writer.write(snapshot.toString());
                writer.newLine();
                writer.newLine();
            }
            // The flush is needed because the finally block closes the FileWriter before the
            // BufferedWriter, so any text still buffered would otherwise never reach the file.
            writer.flush();
            return successResult(filePath,threadSnapshots);
        } catch (IOException e) {
            MonitorLog.error(LOG_TAG, "dump failed: " + e.getMessage());
            return failureResult(5, e.getMessage());
        } finally {
            IoUtils.closeQuietly(fileWriter);
            IoUtils.closeQuietly(writer);
        }
    }

    public static List<String> toStringList(StackTraceElement[] elements) {
        // A null frame array becomes an empty list, so ThreadSnapshot.toString prints only the
        // header line.
        if (elements == null) {
            return Collections.emptyList();
        }

        List<String> list = new ArrayList<>(elements.length);
        for (StackTraceElement element : elements) {
            list.add(element.toString());
        }

        return list;
    }

    public static List<ThreadSnapshot> captureThreadSnapshots() {
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        List<ThreadSnapshot> snapshots = new ArrayList<>(map.size());
        for (Thread thread : map.keySet()) {
            snapshots.add(new ThreadSnapshot(thread, toStringList(map.get(thread))));
        }
        return snapshots;
    }
}
