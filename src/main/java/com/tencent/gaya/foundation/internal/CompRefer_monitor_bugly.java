package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKCrashMonitorImpl for SDKCrashMonitor, passing 0 to addRefers.
 */
public final class CompRefer_monitor_bugly extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKCrashMonitor.class, 0, SDKCrashMonitorImpl.class);
  }
}
