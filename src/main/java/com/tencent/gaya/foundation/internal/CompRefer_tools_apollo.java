package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers CloudControlImpl as the implementation of SDKCloudControl, passing 0 to addRefers.
 */
public final class CompRefer_tools_apollo extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKCloudControl.class, 0, CloudControlImpl.class);
  }
}
