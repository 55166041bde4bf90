/*
 * Keeps the last 120 request totals and failure counts, one pair per update, in two parallel ring
 * buffers. update writes at writeIndex and getSuccessPerMinute reads the whole window. Once the
 * window has wrapped, each update overwrites the oldest slot, so the 121st update replaces the
 * first.
 */
package com.tencent.gaya.foundation.internal;

/**
 * 采样窗口，用于统计成功率
 * 可以添加每分钟请求总数量和失败数量，并提供获取每分钟平均成功数量接口
 */
public class SampleWindow {

    // 窗口的大小：每60s更新一次的话，相当于保存120分钟中的数据
    public static final int WINDOW_SIZE = 120;

    // 请求总数量
    public final long[] totals = new long[WINDOW_SIZE];

    // 请求失败的数量
    public final long[] failures = new long[WINDOW_SIZE];

    // 上次最后的时间戳
    public long lastTimestamp;

    public SampleWindow() {
        // 初始化数组
        for (int i = 0; i < WINDOW_SIZE; ++i) {
            totals[i] = 0L;
            failures[i] = 0L;
        }
    }

    public int writeIndex = 0;

    public float getSuccessPerMinute() {
        long total = 0L;
        long failure = 0L;
        for (int i = 0; i < WINDOW_SIZE; ++i) {
            // Slots with a zero total are skipped, so their failure counts are ignored as well.
            if (totals[i] != 0) {
                total += totals[i];
                failure += failures[i];
            }
        }

        // The result is the success ratio times 60, e.g. 100 requests with 10 failures give 0.9 ×
        // 60 = 54; with no requests the result is 0.
        if (total > 0) {
            // 最近请求成功率
            return (total - failure) / (float) total * 60;
        } else {
            return 0.0f;
        }
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    /**
     * 每分钟更新一次数据
     * @param timestamp 更新的时间戳
     * @param total 最近一分钟更新的数量
     * @param failure 最近一分钟失败的数量
     */
    public void update(
            long timestamp,
            long total,
            long failure) {
        lastTimestamp = timestamp;
        if (writeIndex >= 0 && writeIndex < WINDOW_SIZE) {
            totals[writeIndex] = total;
            failures[writeIndex] = failure;
        }
        writeIndex++;
        writeIndex %= WINDOW_SIZE;

    }


}
