/*
 * Callback that receives one sample report at a time, each with a name, flag, total and limit.
 */
package com.tencent.gaya.foundation.internal;

/**
 * 采样数据回调
 */
public interface SampleListener {
    void onSample(String name, int flag, int total, long limit);
}
