/*
 * Plays the snackbar's fade for BaseTransientBottomBar, which calls these callbacks with its own
 * delay and duration.
 */
package com.selsalix.motionvibe.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.selsalix.motionvibe.databinding.SnackbarMotionvibeLayoutBinding

/** The content of a [MotionvibeSnackbar]: icon, title and subtitle, faded in and out with the bar */
class MotionvibeSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Inflating with this as the parent attaches the layout inside this FrameLayout.
     */
    val binding = SnackbarMotionvibeLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun animateContentIn(delay: Int, duration: Int) {
        // Reset to 0 first, so content shown again starts invisible instead of at the alpha left
        // by an earlier fade.
        binding.snackbarRoot.alpha = 0f
        binding.snackbarRoot.animate().alpha(1f).setStartDelay(delay.toLong()).setDuration(duration.toLong()).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // No reset here; the fade starts from the current alpha.
        binding.snackbarRoot.animate().alpha(0f).setStartDelay(delay.toLong()).setDuration(duration.toLong()).start()
    }
}
