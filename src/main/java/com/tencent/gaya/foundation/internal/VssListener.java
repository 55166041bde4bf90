/*
 * Callback that is given an updated virtual memory size (VSS) as a long.
 */
package com.tencent.gaya.foundation.internal;

/**
 * 虚拟内存(VSS)更新回调
 */
public interface VssListener {
    void onVssUpdate(long vss);
}
