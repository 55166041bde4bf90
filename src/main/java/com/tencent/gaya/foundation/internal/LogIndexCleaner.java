/*
 * Deletes a leftover log_index.json file once, in a job posted to the scheduled worker when the
 * instance is constructed. The path is log_index.json, or CACHE_DIRNAME/log_index.json when that
 * option is set, resolved under the file finder's SDK log directory. The LogFileObserver callbacks
 * do nothing, and release has nothing to free.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;

/**
 * log_index 清理服务，清除旧的log_index.json文件
 */
public class LogIndexCleaner implements LogFileObserver {
    public LogIndexCleaner(SDKContext ctx) {
        SDKFileFinder ff = ctx.getComponent(SDKFileFinder.class);

        String logFilePathHead = ctx.getOptions().getStringValue(Logger.Options.Attribute.CACHE_DIRNAME);
        String indexFilePath = "log_index.json";
        if (!TextUtils.isEmpty(logFilePathHead)) {
            // For example, a CACHE_DIRNAME of "cache" gives "cache" plus the platform separator
            // plus "log_index.json".
            indexFilePath = logFilePathHead + File.separator + "log_index.json";
        }

        final String finalIndexFilePath = indexFilePath;
        SDKJobs sdkJobs = ctx.getComponent(SDKJobs.class);
        // Without an SDKJobs component no job is posted, and the file is left in place.
        if (sdkJobs != null) {
            sdkJobs.newJob(new Runnable() {
                @Override
                public void run() {
                    // === 移除旧的 log_index.json 文件
                    File indexFile = new File(ff.getSdkDirLog().toPath(), finalIndexFilePath);
                    if (indexFile.exists()) {
                        indexFile.delete();
                    }
                }
            }).postTo(JobWorker.Type.Scheduled);
        }
    }

    @Override
    public void onFileCreated(File file) {
    }

    @Override
    public void onFileRemoved(File file) {
    }

    @Override
    public void onFileRotated(File file) {
    }

    @Override
    public void onFileWritten(File file) {
    }

    @Override
    public LogBrief describe() {
        // Returns a new LogBrief from create() on each call.
        return LogBrief.create();
    }

    @Override
    public void release() {
    }
}
