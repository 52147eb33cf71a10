/*
 * Builds two reusable composable lambdas for the billing screen's Remove and Edit buttons, each
 * showing a localized string in the gibson14Regular style. Each lambda is wrapped once and cast to
 * the RowScope content shape, so callers can reuse the same instance.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.theme.gibson14Regular
import com.selsalix.motionvibe.ui.theme.mvStyle

/**
 * The unchecked cast is suppressed because composableLambdaInstance's result is narrowed to
 * Function3<RowScope, Composer, Int, Unit>. Neither lambda uses its RowScope receiver.
 */
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
internal object ComposableSingletonsBillingScreenKt {
    // Label of the TextButton that removes the entry
    val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1603485703,
            false,
            @Composable { _: RowScope ->
                Text(
                    text = stringResource(R.string.remove),
                    style = mvStyle.gibson14Regular,
                )
            },
        ) as Function3<RowScope, Composer, Int, Unit>

    // Label of the TextButton that edits the entry
    val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -2123559184,
            false,
            @Composable { _: RowScope ->
                Text(
                    text = stringResource(R.string.edit),
                    style = mvStyle.gibson14Regular,
                )
            },
        ) as Function3<RowScope, Composer, Int, Unit>
}
