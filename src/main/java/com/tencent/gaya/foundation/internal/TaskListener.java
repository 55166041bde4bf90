package com.tencent.gaya.foundation.internal;

/**
 * 任务回调监听器
 */
public interface TaskListener {
    /**
     * 任务完成
     * @param taskId 任务id
     * @param result 结果配置
     */
    void onResult(int taskId, ProcessorConfig result);
    /**
     * 任务执行失败
     * @param taskId 任务id
     */
    void onFailure(int taskId);

}
