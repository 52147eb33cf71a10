// Stand-in for package `unnamed` (ShimmerBox, shimmerOver), which no registry here serves: only the members the app calls.
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val shimmerBase = Color.White.copy(alpha = 0.08f)
private val shimmerHighlight = Color.White.copy(alpha = 0.24f)

/**
 * While [visible], hides the element's content under a placeholder: a rounded block with a light band sweeping
 * across it. Callers turn it on with their loading flag (`.conditional(isLoading, ifTrue = { shimmerOver() })`).
 */
fun Modifier.shimmerOver(visible: Boolean = true): Modifier = if (!visible) this else composed {
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress",
    )
    drawWithContent {
        val band = size.width / 2
        val start = size.width * progress - band
        val corner = CornerRadius(6.dp.toPx())
        drawRoundRect(color = shimmerBase, cornerRadius = corner)
        drawRoundRect(
            brush = Brush.linearGradient(
                colors = listOf(Color.Transparent, shimmerHighlight, Color.Transparent),
                start = Offset(start, 0f),
                end = Offset(start + band, size.height),
            ),
            cornerRadius = corner,
        )
    }
}

/** A shimmering placeholder bar [widthDivider] of the available width wide (16.dp high unless [modifier] sets it). */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier, widthDivider: Float) {
    Box(
        modifier
            .fillMaxWidth(widthDivider)
            .defaultMinSize(minHeight = 16.dp)
            .shimmerOver()
    )
}
