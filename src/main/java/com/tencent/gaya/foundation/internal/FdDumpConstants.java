/*
 * Shared constants for file-descriptor dumps: string labels for descriptor kinds, names of dump
 * output files, a counter key and integer type codes 1 to 10. Interface fields are implicitly
 * public, static and final, so classes can read them qualified or implement the interface to use
 * them unqualified.
 */
package com.tencent.gaya.foundation.internal;

/**
 * Fd 采集共用的常量
 */
public interface FdDumpConstants {

    /**
     * KIND_OTHER is "other" while KIND_OTHERS further down is "others", so the two never compare
     * equal.
     */
    public static final String KIND_SOCKET = "socket";
    public static final String KIND_ASHMEM = "ashmem";
    public static final String KIND_DMABUF = "dmabuf";
    public static final String KIND_CURSOR = "cursor";
    public static final String KIND_WINDOW = "window";
    public static final String KIND_OTHER = "other";

    /** fd 采集异常次数 */
    public static final String KEY_EXCEPTION_COUNT = "fd_dump_exception_count";

    /** fd.txt */
    public static final String FD_FILE_NAME = "fd.txt";
    /** threads.txt */
    public static final String THREADS_FILE_NAME = "threads.txt";
    /** heap.hprof 堆内存信息 */
    public static final String HEAP_DUMP_FILE_NAME = "heap.hprof";
    /** fd_stacks.txt */
    public static final String FD_STACKS_FILE_NAME = "fd_stacks.txt";


    /**
     * Ten consecutive codes from 1 to 10; each value is distinct, so they can serve as switch
     * cases.
     */
    public static final int FD_TYPE_1 = 1;
    public static final int FD_TYPE_2 = 2;
    public static final int FD_TYPE_3 = 3;
    public static final int FD_TYPE_4 = 4;
    public static final int FD_TYPE_5 = 5;
    public static final int FD_TYPE_6 = 6;
    public static final int FD_TYPE_7 = 7;
    public static final int FD_TYPE_8 = 8;
    public static final int FD_TYPE_9 = 9;
    public static final int FD_TYPE_10 = 10;

    public static final String KIND_EVENTFD = "eventfd";
    public static final String KIND_FILE = "file";

    public static final String KIND_PIPE = "pipe";
    public static final String KIND_DEVICE = "device";
    public static final String KIND_THREAD = "thread";

    public static final String KIND_OTHERS = "others";
    public static final String KIND_SYSTEM_FILE = "system_file";
    public static final String KIND_GPU = "gpu";

    /**
     * These hold the same strings as KIND_SOCKET, KIND_ASHMEM and KIND_DMABUF, so equals treats
     * them as the same kind.
     */
    public static final String KIND_SOCKET_NAME = "socket";
    public static final String KIND_ASHMEM_NAME = "ashmem";
    public static final String KIND_DMABUF_NAME = "dmabuf";

    /**
     * ALT_ values repeat the strings of KIND_FILE, KIND_SYSTEM_FILE, KIND_GPU, KIND_PIPE and
     * KIND_DEVICE; changing only one side makes them stop matching.
     */
    public static final String ALT_FILE = "file";
    public static final String ALT_SYSTEM_FILE = "system_file";
    public static final String ALT_GPU = "gpu";
    public static final String ALT_PIPE = "pipe";
    public static final String ALT_DEVICE = "device";

}
