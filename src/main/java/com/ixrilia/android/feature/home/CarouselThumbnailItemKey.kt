/*
 * Turns a key function of index and item into one of index alone, looking the item up in items.
 */
package com.ixrilia.android.feature.home

import com.ixrilia.android.core.network.dto.CarouselSpeciesDto

class CarouselThumbnailItemKey(
  private val key: (Int, CarouselSpeciesDto) -> Any,
  private val items: List<CarouselSpeciesDto>,
) : Function1<Int, Any> {
  public override operator fun invoke(index: Int): Any =
      key(index, items[index])
}
