/*
 * Serializable navigation route with no arguments; as a data object, it has a single instance.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data object LifeListRoute
