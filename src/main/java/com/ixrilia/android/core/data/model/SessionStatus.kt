/*
 * Maps each status to a raw string and parses raw strings back into statuses.
 */
package com.ixrilia.android.core.data.model

enum class SessionStatus(val rawValue: String) {
    Active("active"),
    Paused("paused"),
    Completed("completed");

    companion object {
        fun fromRaw(value: String): SessionStatus =
            entries.firstOrNull { it.rawValue == value } ?: Active
    }
}
