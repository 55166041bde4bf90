/*
 * Forwards a call with no arguments to the view model's session start.
 */
package com.ixrilia.android.feature.session

class StartSessionHandler(
    private val viewModel: SessionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.startSession()
    }
}
