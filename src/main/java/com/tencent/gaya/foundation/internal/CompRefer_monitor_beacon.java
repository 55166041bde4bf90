package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKReportImpl as the implementation of SDKReport, passing 0 to addRefers.
 */
public final class CompRefer_monitor_beacon extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKReport.class, 0, SDKReportImpl.class);
  }
}
