package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.framework.BaseCompRefer;

/**
 * Registers SDKJobsImpl as the implementation of SDKJobs, passing 0 to addRefers.
 */
public final class CompRefer_multitask_jobs extends BaseCompRefer {
  @Override
  public void installRefers() {
    addRefers(SDKJobs.class, 0, SDKJobsImpl.class);
  }
}
