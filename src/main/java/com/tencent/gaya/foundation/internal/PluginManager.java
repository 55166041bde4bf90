package com.tencent.gaya.foundation.internal;

import com.tencent.rmonitor.base.plugin.monitor.QAPMMonitorPlugin;

/**
 * 定义操作底层监控插件的接口
 */
public interface PluginManager {

    /**
     * 启动插件
     */
    void start(String bizName);

    /**
     * 停止插件
     */
    void stop(String bizName);

    /**
     * 停止所有插件
     */
    void stopAll();

    /**
     * 判断插件是否启动
     * @return 插件是否启动了
     */
    boolean isPluginStart(String bizName);

    /**
     * 设置插件Factory
     * @param factory 插件 Factory
     */
    void setPluginFactory(PluginFactory factory);

    /**
     * 获取插件
     * @param debug 是否是调试模式
     * @param bizName biz name
     * @return 插件
     */
    QAPMMonitorPlugin getPlugin(boolean debug, String bizName);

}
