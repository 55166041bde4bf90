package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKProtocolImpl as the implementation of SDKProtocol, passing 0 to addRefers.
 */
public final class CompRefer_service_protocol extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKProtocol.class, 0, SDKProtocolImpl.class);
  }
}
