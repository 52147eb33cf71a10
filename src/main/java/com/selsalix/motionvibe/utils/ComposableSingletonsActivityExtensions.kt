/*
 * Holds one cached composable lambda whose body is empty. When the change bits report no change
 * and the composer is skipping, it skips its group; otherwise it only emits trace start and end
 * events while tracing is active.
 */
package com.selsalix.motionvibe.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsActivityExtensions {
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(367374391, false,
   { composer: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(367374391, changed, -1, "com.selsalix.motionvibe.utils.ComposableSingletons\$ActivityExtensionsKt.lambda-1.<anonymous> (ActivityExtensions.kt:90)")
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }) as Function2<Composer, Int, Unit>
}
