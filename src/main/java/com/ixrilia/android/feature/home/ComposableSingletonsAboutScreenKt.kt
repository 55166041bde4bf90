/*
 * Holds six composable lambdas, each of which takes a LazyItemScope, a composer and change bits
 * and draws one fixed section: AboutHeader, IntroCard, ThanksSection, FooterSection,
 * ComplianceCard or ActionSection. Each is a val in an object, so it is built once and the same
 * instance is returned on every read. A lazy list item given one therefore never receives a new
 * lambda. Every body follows one pattern: shouldExecute decides whether to draw, a trace section
 * brackets the call while tracing is running, and otherwise the group is skipped.
 */
package com.ixrilia.android.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsAboutScreenKt {
  /**
   * Draws AboutHeader and uses the same number as its lambda key and its trace key.
   */
  internal val `lambda$-385803564`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -385803564,
        false
    ) { it: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
    if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-385803564, `$changed`, -1, "com.ixrilia.android.feature.home.ComposableSingletons\$AboutScreenKt.lambda\$-385803564.<anonymous> (AboutScreen.kt:85)")
      }
      AboutHeader(`$composer`, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  } as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Draws IntroCard with the same skip and trace pattern, passing 0 as its change bits.
   */
  internal val `lambda$-552553141`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -552553141,
        false
    ) { it: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
    if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-552553141, `$changed`, -1, "com.ixrilia.android.feature.home.ComposableSingletons\$AboutScreenKt.lambda\$-552553141.<anonymous> (AboutScreen.kt:86)")
      }
      IntroCard(`$composer`, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  } as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Draws FooterSection. Only the composer and 0 are passed to it, so it gets no item data.
   */
  internal val `lambda$-1827476787`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1827476787,
        false
    ) { it: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
    if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1827476787, `$changed`, -1, "com.ixrilia.android.feature.home.ComposableSingletons\$AboutScreenKt.lambda\$-1827476787.<anonymous> (AboutScreen.kt:88)")
      }
      FooterSection(`$composer`, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  } as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Draws ActionSection under a key distinct from the other five lambdas.
   */
  internal val `lambda$1192566863`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1192566863,
        false
    ) { it: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
    if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(1192566863, `$changed`, -1, "com.ixrilia.android.feature.home.ComposableSingletons\$AboutScreenKt.lambda\$1192566863.<anonymous> (AboutScreen.kt:90)")
      }
      ActionSection(`$composer`, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  } as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Draws ThanksSection. When skipped, skipToGroupEnd keeps its earlier output in place.
   */
  internal val `lambda$957468684`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        957468684,
        false
    ) { it: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
    if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(957468684, `$changed`, -1, "com.ixrilia.android.feature.home.ComposableSingletons\$AboutScreenKt.lambda\$957468684.<anonymous> (AboutScreen.kt:87)")
      }
      ThanksSection(`$composer`, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  } as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * Draws ComplianceCard, whose output depends on no item data, since only the composer and 0 are
   * passed.
   */
  internal val `lambda$-317454962`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -317454962,
        false
    ) { it: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
    if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-317454962, `$changed`, -1, "com.ixrilia.android.feature.home.ComposableSingletons\$AboutScreenKt.lambda\$-317454962.<anonymous> (AboutScreen.kt:89)")
      }
      ComplianceCard(`$composer`, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  } as Function3<LazyItemScope, Composer, Int, Unit>
}
