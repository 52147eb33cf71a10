/*
 * Hides both check-in notices when an animation ends, but only after the shared flag has been set
 * to true; the other callbacks do nothing.
 */
package com.selsalix.motionvibe.ui.groupie

import android.animation.Animator
import androidx.core.view.isVisible
import java.util.concurrent.atomic.AtomicReference

class ActivityItemCheckedInLambdaInlinedDoOnEndClosure11x1(
    private val reverse: AtomicReference<Boolean?>,
    private val item: ActivityItem,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animator) {
        // The forward run also ends through onAnimationEnd, so a null or false flag leaves the
        // notices visible; a null binding skips both hides.
        if (reverse.get() == true) {
            item.binding
                ?.checkInWaitlistNotice
                ?.isVisible = false
            item.binding
                ?.checkInNotice
                ?.isVisible = false
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }
}
