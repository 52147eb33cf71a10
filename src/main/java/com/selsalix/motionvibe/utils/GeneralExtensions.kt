/*
 * Extension helpers shared across the app: they log any value under a tag derived from the
 * receiver, tie a progress indicator to an Rx stream, span text, convert between dp and px with
 * the system display density, format and validate strings, merge lists without duplicates, and
 * find a parent view. Each function stands alone, and several have a top-level twin under a
 * @JvmName so that Java callers can call them as plain static methods.
 */
package com.selsalix.motionvibe.utils

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selsalix.motionvibe.ui.ProgressInterface
import io.reactivex.Observable
import io.reactivex.Single
import java.text.NumberFormat
import java.util.Locale

/**
 * Every message is logged at error level under one tag: a String receiver is the tag itself, and
 * anything else uses its class's simple name. Collections, Intents and Bundles are logged by
 * recursing into their parts with the same receiver. A null message reaches the last branch and
 * logs "null". Any exception thrown while logging is swallowed.
 */
fun Any.logError(message: Any?) {
    try {
        var tag: String? = if (this is String) {
            this
        } else {
            this.javaClass.simpleName
        }

        // Anonymous classes have an empty simple name, so the enclosing class's name is used
        // instead.
        if (tag.isNullOrEmpty() && this.javaClass.enclosingClass != null) {
            tag = this.javaClass.enclosingClass.simpleName
        }

        if (message is String) {
            Log.e(tag, message)
        } else if (message is Collection<*>) {
            Log.e(tag, "---print collection---")
            // Each element is logged through the same receiver, so nested collections, Intents and
            // Bundles are unpacked too.
            message.forEach { logError(it) }
            Log.e(tag, "---end print collection---")
        } else if (message is Throwable) {
            Log.e(tag, message.toString())
            message.printStackTrace()
        } else if (message is Intent) {
            if (!message.action.isNullOrBlank())
                Log.e(tag, message.action ?: "")
            logError(message.data)
            logError(message.extras)
        } else if (message is Bundle) {
            message.keySet().forEach {
                logError(message.get(it))
            }
        } else {
            Log.e(tag, message.toString())
        }
    } catch (e: Exception) {

    }
}

/** `logError(source, message)`: the same as `source.logError(message)` */
@JvmName("logErrorOf")
fun logError(source: Any, message: Any?) = source.logError(message)

/**
 * Shows the indicator on subscribe, hides it on every emitted item and hides it again on complete,
 * error or dispose.
 */
fun <T> Observable<T>.attachProgressInterface(progressInterface: ProgressInterface): Observable<T> =
    this.doOnSubscribe { progressInterface.show() }
        .doOnNext { progressInterface.hide() }
        .doFinally { progressInterface.hide() }

/**
 * Shows on subscribe and hides on success or on error.
 */
fun <T> Single<T>.attachProgressInterface(progressInterface: ProgressInterface): Single<T> =
    this.doOnSubscribe { progressInterface.show() }
        .doOnSuccess { progressInterface.hide() }
        .doOnError { progressInterface.hide() }

@JvmName("attachProgressInterfaceTo")
fun <T> attachProgressInterface(observable: Observable<T>, progressInterface: ProgressInterface): Observable<T> =
    observable.attachProgressInterface(progressInterface)

/**
 * Only the first occurrence of content gets the span, and content must occur in the text. Returns
 * the same Spannable so that calls can be chained.
 */
fun Spannable.addSpan(content: String, span: Any): Spannable {
    val i = this.indexOf(content)
    setSpan(span, i, i + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun String.addSpan(content: String, span: Any): Spannable {
    return SpannableString(this).addSpan(content, span)
}

@JvmName("addSpanTo")
fun addSpan(text: String, content: String, span: Any): Spannable = text.addSpan(content, span)

/**
 * Converts px to dp and truncates the result, e.g. 300 at density 3.0 gives 100.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Converts dp to px without rounding, e.g. 100 at density 3.0 gives 300f.
 */
val Int.px: Float
    get() = this * Resources.getSystem().displayMetrics.density

@JvmName("getPxOfReceiver")
fun Int.getPx(): Float = px

@JvmName("getPxOf")
fun getPx(value: Int): Float = value.px

/** Barcodes (CODE_39) encode upper-case letters only */
fun String.uppercaseLetters(): String = uppercase(Locale.US)

/**
 * Case-insensitive, so "premier" matches, and a null receiver gives false.
 */
fun String?.isPremier(): Boolean = equals("Premier", ignoreCase = true)

/**
 * Always uses US currency format, e.g. 12.5f gives "$12.50".
 */
fun Float.asCurrency(): String = NumberFormat.getCurrencyInstance(Locale.US).format(this)

@JvmName("asCurrencyOf")
fun asCurrency(amount: Float): String = amount.asCurrency()

fun String.isValidEmail(): Boolean =
    !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * New elements that repeat within the argument are added only once, e.g. [a] plus [a, b, b] gives
 * [a, b].
 */
fun <T> MutableList<T>.addAllIfNotPresent(elements: List<T>) {
    elements.forEach {
        if (!this.contains(it))
            this.add(it)
    }
}

/**
 * Walks up from this view and returns the first CoordinatorLayout, or the content FrameLayout if
 * it is reached first. Otherwise it returns the last other FrameLayout seen, which is the highest
 * one, or null. A null receiver gives null.
 */
fun View?.findSuitableParent(): ViewGroup? {
    var view = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return view
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = view
            }
        }

        if (view != null) {
            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            val parent = view.parent
            view = if (parent is View) parent else null
        }
    } while (view != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}
