/*
 * Defines the export choices, each with a display label and a short description.
 */
package com.ixrilia.android.feature.history

internal enum class ExportFormat(val label: String, val description: String) {
    EBird("eBird CSV", "导出为 eBird 兼容的 CSV 格式"),
    KMZ("KMZ 轨迹", "导出 GPS 轨迹为 KMZ 文件"),
    BirdReport("观鸟记录中心", "导出为观鸟记录中心格式"),
}
