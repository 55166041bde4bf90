/*
 * Decides whether a plugin may collect data, using a per-plugin daily report cap plus random
 * sampling ratios. resetReportNum sets up each plugin's in-memory count: on a new day it zeroes
 * the count in memory and in shared preferences, otherwise it reloads the saved count.
 * addPluginReportNum bumps a plugin's in-memory count and persists it under a prefixed key.
 * canCollect compares that count against dailyReportLimit before the sampling methods roll a
 * random number.
 */
package com.tencent.rmonitor.base.plugin.monitor

import com.tencent.rmonitor.base.config.ConfigProxy
import com.tencent.rmonitor.base.config.PluginCombination
import com.tencent.rmonitor.base.meta.BaseInfo

object PluginController {

    private const val KEY_COUNT_PLUGIN_PREFIX = "count_plugin_"
    private const val KEY_LAST_START_DATE = "last_start_date"

    // 取整天数
    private val startDate =
        (java.lang.Math.rint(
            (System.currentTimeMillis() / (24 * 60 * 60 * 1000)).toFloat().toDouble()
        )
                ).toFloat().toLong()

    /**
     * 根据插件名称判断是否对插件指标进行采样
     * @param pluginName 插件名称
     * @param sampleRatio 采样率
     */
    @JvmStatic
    fun whetherPluginSampling(pluginName: String, sampleRatio: Float): Boolean {
        // Math.random returns a value in [0, 1), so a ratio of 0 never samples and a ratio of 1
        // always samples while the plugin is under its cap.
        return canCollect(pluginName) &&
                Math.random() < sampleRatio
    }

    /**
     * 增加当前日期该插件的上报数
     * @param pluginName 插件名称
     */
    fun addPluginReportNum(pluginName: String) {
        ConfigProxy.config.getPluginConfig(pluginName)?.let { pluginConfig ->
            pluginConfig.curReportNum++
            BaseInfo.editor.putInt(
                KEY_COUNT_PLUGIN_PREFIX + pluginConfig.pluginName, pluginConfig.curReportNum
            )
            // apply queues the write without waiting for it; the in-memory count is already
            // updated, so later canCollect calls see it at once.
            BaseInfo.editor.apply()
        }
    }

    /**
     * 是否可以采集
     * @param pluginName 插件名称
     */
    fun canCollect(pluginName: String): Boolean {
        return ConfigProxy.config.getPluginConfig(pluginName)?.run {
            // With a dailyReportLimit of 10, collection stops once curReportNum reaches 10; a
            // plugin with no config yields false.
            curReportNum < config.dailyReportLimit
        } ?: false
    }

    /**
     * 重置当天已上报数
     * 1） 如果最近记录的打开App的时间不是今天，当天各插件已上报数重置为0；
     * 2）若时间是今天，从本地读取各插件已上报数；
     */
    fun resetReportNum() {
        // With no stored date the default 0 forces a reset. With no preferences object,
        // lastStartTime equals startDate, so the else branch runs and its ?.run skips everything.
        val lastStartTime = BaseInfo.sharePreference?.getLong(KEY_LAST_START_DATE, 0)
            ?: startDate
        // startDate is a whole-day count since the epoch, in UTC, taken once when this object
        // loads. A stored day that is equal or later, such as after the clock moved back, reloads
        // the saved counts instead of zeroing them.
        if (startDate - lastStartTime > 0) {
            BaseInfo.editor.putLong(KEY_LAST_START_DATE, startDate)
            PluginCombination.each {
                BaseInfo.editor.putInt(KEY_COUNT_PLUGIN_PREFIX + it.pluginName, 0)
                it.curReportNum = 0
            }
            BaseInfo.editor.apply()
        } else {
            BaseInfo.sharePreference?.run {
                PluginCombination.each {
                    it.curReportNum =
                        getInt(KEY_COUNT_PLUGIN_PREFIX + it.pluginName, 0)
                }
            }
        }
    }

    /**
     * 根据插件名称判断是否对指定的事件进行采样
     * @param pluginName 插件名称
     */
    fun whetherPluginEventSampling(pluginName: String): Boolean {
        // A plugin without config falls back to a ratio of 0, though canCollect has already
        // returned false for it.
        return canCollect(pluginName) && Math.random() < (ConfigProxy.config.getPluginConfig(pluginName)?.config?.eventSampleRatio ?: 0f)
    }

    /**
     * 是否对插件指标数据进行采样
     * @param pluginName 插件名称
     */
    fun whetherPluginReportSampling(pluginName: String): Boolean {
        return canCollect(pluginName) && Math.random() < (ConfigProxy.config.getPluginConfig(pluginName)?.config?.reportSampleRatio ?: 0f)
    }

    /**
     * 是否开启插件
     * @param pluginName 插件名称
     */
    fun whetherPluginSampling(pluginName: String): Boolean {
        // This one-argument overload checks only the enabled flag; it ignores both the daily cap
        // and randomness.
        return ConfigProxy.config.getPluginConfig(pluginName)?.run {
            config.enabled
        } ?: false
    }
}
