package com.selsalix.motionvibe.views.SingleSwipeMenuLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row of two children: the first is the row, the second its menu, lying under it and hidden until the row opens.
 * A horizontal swipe towards the end opens the row, one towards the start closes it; [OnSwipeListener.onSwipe] is told
 * of each change (the listener moves the row aside and shows the menu).
 */
class SimpleSwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** A row is being swiped (the list holds still meanwhile, see [SSMLLinearLayoutManager]) */
        internal var isSwiping = false
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: OnSwipeListener? = null
    private var downX = 0f
    private var downY = 0f
    private var swiping = false

    var isExpanded = false
        private set

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        this.listener = listener
    }

    /** Takes the open state without telling the listener (a row bound again keeps its item's state) */
    fun apply(expanded: Boolean) {
        isExpanded = expanded
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 1) {
            getChildAt(1).alpha = 0f
            bringChildToFront(getChildAt(0))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        track(ev)
        return swiping
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        track(ev)
        return true
    }

    private fun track(ev: MotionEvent) {
        val dx = ev.x - downX
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> if (!swiping && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                swiping = true
                isSwiping = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swiping) {
                swiping = false
                isSwiping = false
                parent?.requestDisallowInterceptTouchEvent(false)
                if (ev.actionMasked == MotionEvent.ACTION_UP && (dx > 0) != isExpanded) {
                    isExpanded = dx > 0
                    listener?.onSwipe(isExpanded)
                }
            }
        }
    }
}
