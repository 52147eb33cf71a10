/*
 * A ProgressBar whose indeterminate drawable is tinted with the tcColor attribute, falling back to
 * colorPrimary, and which offers two ways to change its visibility. show() and hide() post an
 * immediate change. delayedShow() and delayedHide() track the requested state in mIsShown and the
 * display start in mStartTime, so the bar appears only after MIN_DELAY and, once shown, is hidden
 * no sooner than MIN_SHOW_TIME later. Attach and detach callbacks start or cancel the pending
 * runnables.
 */
package com.selsalix.motionvibe.views

import android.content.Context
import android.graphics.PorterDuff
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.ui.ProgressInterface

class ColoredProgressBar : ProgressBar, ProgressInterface {

    // region Variables
    private val MIN_SHOW_TIME = 500L // ms
    private val MIN_DELAY = 500L // ms

    private var progressColor: Int = 0
    /**
     * Uptime at which mDelayedShow made the bar visible, or -1 when no delayed show is in effect;
     * delayedHide measures elapsed display time from it.
     */
    var mStartTime: Long = -1

    /**
     * Final step of a postponed hide; resetting mStartTime lets a later delayedShow schedule a
     * fresh show.
     */
    private val mDelayedHide = Runnable {
        visibility = View.GONE
        mStartTime = -1
    }

    private val mDelayedShow = Runnable {
        mStartTime = SystemClock.uptimeMillis()
        visibility = View.VISIBLE
    }

    /**
     * Requested state set by delayedShow and delayedHide, which can differ from actual visibility
     * while a runnable is still pending.
     */
    private var mIsShown = false
    private var mIsAttachedToWindow = false

    // endregion

    constructor(context: Context) : super(context) {
        // Seeds the requested state from the visibility the superclass already applied from XML,
        // so an initially visible bar counts as shown.
        mIsShown = visibility == VISIBLE
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mIsShown = visibility == VISIBLE
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mIsShown = visibility == VISIBLE

        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        mIsShown = visibility == VISIBLE
        init(context, attrs)
    }

    /**
     * Posted to the view's queue so it runs on the UI thread; it ignores mIsShown and both timers.
     */
    override fun show() {
        post {
            visibility = VISIBLE
        }
    }

    override fun hide() {
        post {
            visibility = GONE
        }
    }

    internal fun init(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ColoredProgressBar, 0, 0)

        // Reads tcColor with colorPrimary as default; recycling in finally releases the TypedArray
        // even if the lookup throws.
        try {
            val defaultColour = ContextCompat.getColor(context, R.color.colorPrimary)
            progressColor = a.getColor(R.styleable.ColoredProgressBar_tcColor, defaultColour)
        } finally {
            a.recycle()
        }

        // Or use mutate() to avoid colours issues when changing Theme
        indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressColor(@ColorInt color: Int) {
        progressColor = color
        // SRC_IN keeps the drawable's shape and replaces its colours with the given one.
        indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mIsAttachedToWindow = true
        // A show requested while detached is started here, still after MIN_DELAY.
        if (mIsShown && mIsAttachedToWindow && visibility != VISIBLE) postDelayed(
            mDelayedShow,
            MIN_DELAY
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mIsAttachedToWindow = false
        // Pending runnables are dropped so none runs on a detached view; a bar already asked to
        // hide but still timed is made GONE at once.
        removeCallbacks(mDelayedHide)
        removeCallbacks(mDelayedShow)
        if (!mIsShown && mStartTime != -1L)
            visibility = GONE
        mStartTime = -1
    }

    fun delayedHide() {
        // Repeated calls do nothing until delayedShow sets the flag again.
        if (!mIsShown)
            return
        mIsShown = false
        if (mIsAttachedToWindow) removeCallbacks(mDelayedShow)

        // Example: shown at uptime 1000 ms, hide requested at 1200 gives diff 200 < 500, so hiding
        // is posted 300 ms later; if never shown (mStartTime -1) it hides immediately.
        val diff = SystemClock.uptimeMillis() - mStartTime
        if (mStartTime != -1L && diff < MIN_SHOW_TIME)
            postDelayed(mDelayedHide, MIN_SHOW_TIME - diff)
        else {
            visibility = GONE
            mStartTime = -1
        }
    }

    fun delayedShow() {
        if (mIsShown)
            return
        mIsShown = true
        // When detached only the flag is set and onAttachedToWindow schedules the show; if already
        // visible, only the pending hide is cancelled.
        if (mIsAttachedToWindow) {
            removeCallbacks(mDelayedHide)
            if (mStartTime == -1L)
                postDelayed(mDelayedShow, MIN_DELAY)
        }
    }
}
