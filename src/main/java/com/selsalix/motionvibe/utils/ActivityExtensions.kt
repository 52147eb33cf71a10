package com.selsalix.motionvibe.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows [content] in a bottom sheet dialog; [content] gets a `close` function that dismisses the sheet.
 * [onDismiss] runs however the sheet is closed.
 */
fun Activity.showAsBottomSheet(
    onDismiss: () -> Unit = ActivityExtensionsShowAsBottomSheetClosure,
    content: @Composable (close: () -> Unit) -> Unit
): BottomSheetDialog {
    val dialog = BottomSheetDialog(this)
    dialog.setContentView(ComposeView(this).apply { setContent { content(dialog::dismiss) } })
    // The content draws its own rounded background and handle
    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        ?.setBackgroundColor(Color.TRANSPARENT)
    dialog.behavior.skipCollapsed = true
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.setOnDismissListener { onDismiss() }
    dialog.show()
    return dialog
}

fun Fragment.showAsBottomSheet(
    onDismiss: () -> Unit = ActivityExtensionsShowAsBottomSheetClosure2,
    content: @Composable (close: () -> Unit) -> Unit
): BottomSheetDialog = requireActivity().showAsBottomSheet(onDismiss, content)
