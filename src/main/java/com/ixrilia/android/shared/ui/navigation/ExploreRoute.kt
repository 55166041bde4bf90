/*
 * Serializable singleton route with no arguments; every reference is the same instance.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ExploreRoute
