package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKInfoImpl as the implementation of SDKInfo, passing 0 to addRefers.
 */
public final class CompRefer_models_info extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKInfo.class, 0, SDKInfoImpl.class);
  }
}
