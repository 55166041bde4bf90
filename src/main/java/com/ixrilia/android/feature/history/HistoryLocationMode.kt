/*
 * Lists the two history location modes, Hotspot and Forgot, in that declared order.
 */
package com.ixrilia.android.feature.history

enum class HistoryLocationMode {
    Hotspot,
    Forgot,
}
