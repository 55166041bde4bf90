package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKCache;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKCacheImpl as the implementation of SDKCache, passing 0 to addRefers.
 */
public final class CompRefer_tools_cache extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKCache.class, 0, SDKCacheImpl.class);
  }
}
