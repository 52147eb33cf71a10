/*
 * A ConstraintLayout that inflates view_mv_circuler_progress_bar into itself on construction;
 * JvmOverloads supplies the constructors used by XML inflation.
 */
package com.selsalix.motionvibe.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsalix.motionvibe.R

class MVCircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_mv_circuler_progress_bar, this)
    }
}
