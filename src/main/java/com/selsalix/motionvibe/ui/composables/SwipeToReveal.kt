/*
 * A row whose foreground is dragged horizontally over action content laid under its right half.
 * offsetX holds the foreground's shift in pixels and stays between minus the actions' measured
 * width and zero, so the foreground only moves left, never further than the actions are wide.
 * revealWidth is updated whenever the actions row changes size. Until that first measurement it is
 * zero and the foreground cannot move.
 */
package com.selsalix.motionvibe.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A row whose [foregroundContent] slides left under the finger to reveal [revealContent] (actions on the right half).
 * Released past half of the actions' width it stays open, else it closes.
 */
@Composable
fun SwipeToReveal(
    modifier: Modifier = Modifier,
    foregroundContent: @Composable () -> Unit,
    revealContent: @Composable RowScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    // An Animatable lets drag events snap the same value that the release animates; remember keeps
    // it across recompositions.
    val offsetX = remember { Animatable(0f) }
    // Pixel width of the actions row, set by onSizeChanged; it bounds both the drag and the open
    // position.
    var revealWidth by remember { mutableFloatStateOf(0f) }

    Box(modifier = modifier) {
        // The actions fill the right half and are drawn first, so the foreground box declared
        // after them paints on top.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxWidth(0.5f)
                .onSizeChanged { revealWidth = it.width.toFloat() },
            verticalAlignment = Alignment.CenterVertically,
            content = revealContent
        )
        // The lambda form of offset reads offsetX during placement, so moving it re-places the box
        // without recomposing. Each drag delta launches a coroutine because snapTo suspends. With
        // a width of 300, at -250 a delta of -80 gives -330, clamped to -300. On release with
        // width 300, -160 is below -150 and opens to -300, while -140 closes to 0.
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = rememberDraggableState { delta ->
                        scope.launch { offsetX.snapTo((offsetX.value + delta).coerceIn(-revealWidth, 0f)) }
                    },
                    onDragStopped = {
                        offsetX.animateTo(if (offsetX.value < -revealWidth / 2) -revealWidth else 0f)
                    }
                )
        ) {
            foregroundContent()
        }
    }
}
