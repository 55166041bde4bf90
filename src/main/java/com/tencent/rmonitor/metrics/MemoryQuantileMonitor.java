/*
 * Starts the memory quantile collector once: the first start() that finds the static flag unset
 * sets it and posts the collector's start to ReporterMachine as a Runnable, while later starts and
 * stop() do nothing.
 */
package com.tencent.rmonitor.metrics;

import com.tencent.gaya.foundation.internal.MemoryQuantileCollector;
import com.tencent.rmonitor.base.plugin.monitor.QAPMMonitorPlugin;
import com.tencent.rmonitor.base.reporter.ReporterMachine;

/**
 * 分位数统计
 */
public class MemoryQuantileMonitor extends QAPMMonitorPlugin {
  public static boolean initialized = false;

  @Override
  public void start() {
    if (!initialized) {
      initialized = true;
      ReporterMachine.INSTANCE.post(new Runnable() {
        @Override
        public void run() {
          MemoryQuantileCollector.getInstance().start();
        }
      });
    }
  }

  @Override
  public void stop() {
  }
}
