package com.selsalix.motionvibe.views

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.SnackbarMotionvibeBinding
import com.selsalix.motionvibe.utils.findSuitableParent

/** A snackbar in the app's look: an icon and a title (and an optional subtitle) that tell how an action went */
class MotionvibeSnackbar private constructor(parent: ViewGroup, content: MotionvibeSnackbarView) :
    BaseTransientBottomBar<MotionvibeSnackbar>(parent, content, content) {

    enum class SnackbarType(@DrawableRes val icon: Int, val title: String) {
        Positive(R.drawable.ic_success, "Done"),
        Negative(R.drawable.ic_failed, "Something went wrong")
    }

    init {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        /** A snackbar of [type] shown over [view]'s screen, or null when [view] has no parent to show it in */
        fun make(view: View, type: SnackbarType, subtitle: String? = null): MotionvibeSnackbar? {
            val parent = view.findSuitableParent() ?: return null
            val content = SnackbarMotionvibeBinding.inflate(LayoutInflater.from(view.context), parent, false).root
            with(content.binding) {
                snackbarImg.setImageResource(type.icon)
                snackBarTitle.text = type.title
                snackBarSubtitle.text = subtitle
                snackBarSubtitle.isVisible = subtitle != null
            }
            return MotionvibeSnackbar(parent, content).setDuration(LENGTH_SHORT)
        }
    }
}
