/*
 * Serializable singleton route with no arguments, declared as a data object.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object HistoryRoute
