package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKNetworkImpl as the implementation of SDKNetwork, passing 0 to addRefers.
 */
public final class CompRefer_service_net extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKNetwork.class, 0, SDKNetworkImpl.class);
  }
}
