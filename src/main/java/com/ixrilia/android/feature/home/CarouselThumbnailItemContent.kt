/*
 * Draws one carousel item from a lazy list. It takes the species at index, marks it selected when
 * index equals selectedIndex, and gives BirdThumbnail a click action that reports that index to
 * onCarouselIndexSelected. The action is kept in the composer's remembered slot and is rebuilt
 * only when the callback or the index changes. When shouldExecute says no, the whole group is
 * skipped.
 */
package com.ixrilia.android.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ixrilia.android.core.network.dto.CarouselSpeciesDto

class CarouselThumbnailItemContent(
  private val items: List<CarouselSpeciesDto>,
  private val selectedIndex: Int,
  private val onCarouselIndexSelected: (Int) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // When $changed has no bits for scope (mask 6), the composer is asked and 4 (changed) or 2
    // (unchanged) is or-ed in. When it has no bits for index (mask 0x30), 32 or 16 is or-ed in the
    // same way.
    var `$dirty` = `$changed`
    if (`$changed` and 6 == 0) {
      `$dirty` = (if (`$composer`.changed(scope)) 4 else 2) or `$changed`
    }
    if (`$changed` and 0x30 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(index)) 32 else 16
    }
    if (`$composer`.shouldExecute(`$dirty` and 0x93 != 146, `$dirty` and 1)) {
      if (isTraceInProgress()) {
              traceEventStart(2039820996, `$dirty`, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
          }
      // Throws IndexOutOfBoundsException when index is not within items.
      val dto = items[index]
      `$composer`.startReplaceGroup(-238479875)
      // A selectedIndex outside items, such as -1, leaves every item unselected.
      val isSelected = index == selectedIndex
      // The remembered click action is rebuilt when the callback or the index changes.
      val invalid = `$composer`.changed(onCarouselIndexSelected) or
          ((((`$dirty` and 0x70) xor 0x30) > 32 && `$composer`.changed(index)) || (`$dirty` and 0x30) == 32)
      var onClick = `$composer`.rememberedValue()
      // Composer.Empty means nothing is stored yet, so the first composition builds an action even
      // when nothing changed.
      if (invalid || onClick === Composer.Empty) {
        onClick = CarouselThumbnailClickAction(onCarouselIndexSelected, index)
        `$composer`.updateRememberedValue(onClick)
      }
      BirdThumbnail(
            dto,
            isSelected,
            onClick as () -> Unit,
            `$composer`,
            0
          )
      `$composer`.endReplaceGroup()
      if (isTraceInProgress()) {
              traceEventEnd()
          }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }
}
