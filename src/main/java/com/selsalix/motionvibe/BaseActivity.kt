package com.selsalix.motionvibe

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.selsalix.motionvibe.ui.ProgressInterface

/** The app's activities: their subscriptions, and a progress indicator over the content while calls run. */
abstract class BaseActivity : AppCompatActivity(), ProgressInterface {

    /**
     * Subscriptions made with RxJava 3 go here, and those made with the RxJava 2 package go in
     * disposable2. Both are disposed in onDestroy.
     */
    val disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    val disposable2 = io.reactivex.disposables.CompositeDisposable()

    /**
     * The overlay is built once and reused. It is clickable, so touches meant for the covered
     * content stop at it while it shows.
     */
    private val progress by lazy {
        FrameLayout(this).apply {
            isClickable = true
            addView(ProgressBar(this@BaseActivity), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    // callers attach the progress before subscribeOn, so these may run on a worker thread
    override fun show() = runOnUiThread {
        // show may run again while the overlay is shown, and adding a view that already has a
        // parent throws.
        if (progress.parent == null) {
            findViewById<ViewGroup>(android.R.id.content).addView(progress,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun hide() = runOnUiThread {
        (progress.parent as? ViewGroup)?.removeView(progress)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        disposable2.dispose()
    }
}
