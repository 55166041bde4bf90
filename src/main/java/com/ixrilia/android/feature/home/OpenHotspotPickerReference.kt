/*
 * Wraps a HomeViewModel so that calling it with no arguments calls openHotspotPicker.
 */
package com.ixrilia.android.feature.home

internal class OpenHotspotPickerReference(
  private val receiver: HomeViewModel,
) : Function0<Unit> {
  public override operator fun invoke() {
    receiver.openHotspotPicker()
  }
}
