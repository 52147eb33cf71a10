/*
 * A second object that can be passed as a () -> Unit callback and does nothing when invoked.
 */
package com.selsalix.motionvibe.utils

internal object ActivityExtensionsShowAsBottomSheetClosure2 : () -> Unit {
    override operator fun invoke() {
        // no-op
    }
}
