/*
 * Wraps an optional report callback and forwards each upload outcome to it. After a success or
 * failure it also cleans up the report's files and notifies UploadListenerMng, keyed by pluginName
 * and clientIdentify.
 */
package com.tencent.bugly.common.reporter.upload

import com.tencent.bugly.common.reporter.IReporter
import com.tencent.bugly.common.reporter.data.ReportData

class UploadCallback(val reportData: ReportData, val callback: IReporter.ReportCallback?):IReporter.ReportCallback{
    override fun onCached() {
        // Runs the interface's default onCached first; a cached result triggers no file cleanup
        // and no listener notice.
        super.onCached()
        callback?.onCached()
    }

    override fun onFailure(
        errorCode: Int,
        errorMsg: String,
        dbId: Int,
        contentLength: Int
    ) {
        callback?.onFailure(errorCode, errorMsg, dbId, contentLength)
        // Runs after the wrapped callback and passes false, so checkAndDelFiles knows the upload
        // failed.
        reportData.checkAndDelFiles(false)
        UploadListenerMng.notifyFailure(reportData.pluginName, reportData.clientIdentify)
    }

    override fun onSuccess(dbId: Int, contentLength: Int) {
        callback?.onSuccess(dbId, contentLength)
        reportData.checkAndDelFiles(true)
        UploadListenerMng.notifySuccess(reportData.pluginName, reportData.clientIdentify)
    }
}
