/*
 * An object that can be passed as a () -> Unit callback and does nothing when invoked.
 */
package com.selsalix.motionvibe.utils

internal object ActivityExtensionsShowAsBottomSheetClosure : () -> Unit {
    override operator fun invoke() {
        // no-op
    }
}
