package com.selsalix.motionvibe.utils.compose

import androidx.compose.ui.Modifier

/** Applies [ifTrue] to this modifier only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, ifTrue: Modifier.() -> Modifier): Modifier {
    return if (condition) ifTrue(this) else this
}
