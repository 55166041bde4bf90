/*
 * Forwards each entered location name unchanged to the view model's start-location update.
 */
package com.ixrilia.android.feature.session

class UpdateStartLocationNameHandler(
    private val viewModel: SessionViewModel,
) : (String) -> Unit {
    override fun invoke(locationName: String) {
        viewModel.updateStartLocationName(locationName)
    }
}
