/*
 * Binds a fixed index to a callback, so calling it with no arguments passes that index on.
 */
package com.ixrilia.android.feature.home

internal class CarouselThumbnailClickAction(
  private val onCarouselIndexSelected: (Int) -> Unit,
  private val index: Int,
) : () -> Unit {
  public override operator fun invoke() {
    onCarouselIndexSelected(index)
  }
}
