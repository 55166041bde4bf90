/*
 * The orders the life list can use, and Date is the state's default.
 */
package com.ixrilia.android.feature.history

enum class LifeListSort {
    Date,
    Frequency,
    Alphabetical,
    Taxonomic,
}
