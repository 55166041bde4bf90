package com.ixrilia.android.feature.home

import com.ixrilia.android.core.network.dto.CarouselSpeciesDto

/**
 * Gives every thumbnail a null content type, so all items count as one type.
 */
class CarouselThumbnailContentType(
  private val items: List<CarouselSpeciesDto>) : Function1<Int, Any?> {
  public override operator fun invoke(index: Int): Any? {
    // The item is looked up only for its bounds check; no content type is used.
    items[index]
    return null
  }
}
