package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKFileFinderImpl as the implementation of SDKFileFinder, passing 0 to addRefers.
 */
public final class CompRefer_tools_fs extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKFileFinder.class, 0, SDKFileFinderImpl.class);
  }
}
