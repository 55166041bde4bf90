package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKLogImpl as the implementation of SDKLog, passing 0 to addRefers.
 */
public final class CompRefer_tools_logger extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKLog.class, 0, SDKLogImpl.class);
  }
}
