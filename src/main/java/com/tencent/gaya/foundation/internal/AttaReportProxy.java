/*
 * Forwards sample reports to a listener created reflectively from the imported report
 * implementation class, and drops them when that creation failed. The nested holder class creates
 * one shared instance the first time getInstance is called.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.sla.AttaReportImpl;

/**
 * RMonitor上报功能的注入类，该类为透明类，但是不一定能注入成功
 */
public class AttaReportProxy implements SampleListener {

    /**
     * Null when reflective construction threw; onSample checks it before every forward.
     */
    public final SampleListener reporter;

    public AttaReportProxy() {
        SampleListener temp;
        try {
            // Any Throwable is caught, including a failed cast when the class is not a
            // SampleListener, so building the proxy never fails.
            temp = (SampleListener) AttaReportImpl.class.newInstance();
        } catch (Throwable e) {
            Logger.INSTANCE.exception("", "init atta report fail", e);
            temp = null;
        }
        reporter = temp;
    }

    @Override
    public void onSample(String bizId, int reportStatus, int reportLength, long reportDuration) {
        if (null != reporter) {
            reporter.onSample(bizId, reportStatus, reportLength, reportDuration);
        }
    }

    public static SampleListener getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final AttaReportProxy INSTANCE = new AttaReportProxy();

        public static AttaReportProxy getInstance() {
            return INSTANCE;
        }
    }

}
