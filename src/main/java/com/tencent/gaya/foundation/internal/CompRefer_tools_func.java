package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKFuncImpl as the implementation of SDKFunc, passing 0 to addRefers.
 */
public final class CompRefer_tools_func extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKFunc.class, 0, SDKFuncImpl.class);
  }
}
