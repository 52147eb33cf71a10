/*
 * Makes exactly one check-in notice visible as an animation starts: the waitlist notice when
 * waitlist is true, otherwise the regular notice. The other callbacks do nothing.
 */
package com.selsalix.motionvibe.ui.groupie

import android.animation.Animator
import androidx.core.view.isVisible

class ActivityItemCheckedInLambdaInlinedDoOnStartClosure11x1(
    private val waitlist: Boolean,
    private val item: ActivityItem,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when {
            // A null binding means no notice is shown; the other notice's visibility is not
            // touched here.
            waitlist -> item.binding?.checkInWaitlistNotice?.isVisible = true
            else ->
                item.binding
                    ?.checkInNotice
                    ?.isVisible = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // no-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }
}
