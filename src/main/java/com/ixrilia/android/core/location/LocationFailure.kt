/*
 * Defines three location failures as singleton exceptions with fixed messages, so a when over them
 * can be exhaustive.
 */
package com.ixrilia.android.core.location

sealed class LocationFailure(message: String) : Exception(message) {
    data object PermissionDenied : LocationFailure("Location permission denied")
    data object ProviderUnavailable : LocationFailure("No enabled location provider")
    data object Timeout : LocationFailure("Location request timed out")
}
