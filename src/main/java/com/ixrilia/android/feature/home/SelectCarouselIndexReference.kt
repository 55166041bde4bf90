/*
 * Wraps a HomeViewModel as an (Int) -> Unit that forwards each index to selectCarouselIndex.
 */
package com.ixrilia.android.feature.home

internal class SelectCarouselIndexReference(
  private val receiver: HomeViewModel,
) : Function1<Int, Unit> {
  public override operator fun invoke(index: Int) {
    receiver.selectCarouselIndex(index)
  }
}
