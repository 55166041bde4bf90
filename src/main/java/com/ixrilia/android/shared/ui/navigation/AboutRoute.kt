/*
 * Serializable navigation route with no arguments; as a data object it has one shared instance.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object AboutRoute
