/*
 * Memory-leak listener whose callbacks ignore their inputs: the three that return values give
 * fixed answers and the rest do nothing.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.rmonitor.base.meta.InspectUUID;
import com.tencent.rmonitor.base.plugin.listener.IMemoryLeakListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 无操作的 RMonitor 内存监控回调
 */
public class NoOpLeakListener implements IMemoryLeakListener {
  @Override
  public List<String> onPrepareDump(String traceId) {
    // Returns a new mutable empty list on every call.
    return new ArrayList<>();
  }

  @Override
  public boolean onFilter(Object obj) {
    // Returns false for every object, including null.
    return false;
  }

  @Override
  public boolean onLeaked(InspectUUID inspectUUID) {
    // Returns true for every leak without looking at the id.
    return true;
  }

  @Override
  public void onCheckingLeaked(int progress, String traceId) {

  }

  @Override
  public void onHprofDumped(String path) {

  }

  @Override
  public void onFinishDump(boolean success, String path, String traceId) {

  }
}
