/*
 * Serializable route that takes no arguments, declared as a single data object.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data object EndSessionRoute
