/*
 * Extension and helper functions that configure Android views: WebView setup with progress
 * reporting, Glide image loading, layout callbacks, CODE_39 barcode rendering, status bar styling,
 * alpha and slide animations, Lottie tinting, circular bitmaps and calendar day cell states. Each
 * function acts only on the views and arguments passed in and keeps no shared state. The only
 * file-level value is ALPHA_ANIMATION_DURATION, used by animateAlpha. Several Kotlin extensions
 * have a top-level twin whose @JvmName gives it a separate JVM name.
 */
package com.selsalix.motionvibe.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.net.Uri
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.ViewCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.selsalix.motionvibe.R
import com.selsalix.motionvibe.databinding.CalendarDayLayoutBinding
import com.selsalix.motionvibe.ui.ProgressInterface

/**
 * Duration in milliseconds for animateAlpha only; the slide animations use their own 600 ms value.
 */
private const val ALPHA_ANIMATION_DURATION = 500L

/**
 * With the default attachToRoot = false, the receiver supplies layout params for the inflated root
 * but the view is not added; the caller must add it.
 */
inline fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}


fun WebView.setup(
    progressBar: ProgressBar? = null,
    progressBarInViewPager: View? = null,
    webViewBackground: View? = null,
    isCircularIndicator: Boolean = false,
    isInViewPager: Boolean = false,
    progressInterface: ProgressInterface? = null,
    needsEmbeddedZoomSupport: Boolean = false,
    pageFinishedCallback: ((url: String, title: String) -> Unit)? = null
) {
    // pinch zoom for pages that don't scale themselves, without the on-screen zoom buttons
    settings.builtInZoomControls = needsEmbeddedZoomSupport
    settings.displayZoomControls = false
    // JavaScript and DOM storage are turned on for every page loaded into this WebView, whatever
    // the other arguments are.
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadsImagesAutomatically = true
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // True only once loading reaches 100; every branch below shows its indicator while
            // this is false and hides it when it is true.
            val progress = newProgress == 100
            progressBar?.let {
                if (isCircularIndicator) {
                    it.visibility = if (progress) View.GONE else View.VISIBLE
                } else {
                    // The view-pager path changes only the two extra views, and only if both are
                    // non-null; the progressBar passed in is left as it is.
                    if (isInViewPager) {
                        if (progressBarInViewPager != null && webViewBackground != null) {
                            progressBarInViewPager.visibility =
                                if (progress) View.GONE else View.VISIBLE
                            webViewBackground.visibility = if (progress) View.GONE else View.VISIBLE
                        }
                    } else {
                        // Make sure progressBar is visible when starting to load
                        if (newProgress < 100 && it.visibility == View.GONE) {
                            progressBar.visibility = View.VISIBLE
                        }
                        progressBar.progress = newProgress
                        if (newProgress == 100) {
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            }
            // progressInterface is driven separately from progressBar and toggles even when no bar
            // was passed.
            if (newProgress == 100) {
                progressInterface?.hide()
            } else {
                progressInterface?.show()
            }
        }
    }
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            try {
                if (pageFinishedCallback != null) {
                    // A null page title becomes an empty string, so the callback always receives
                    // non-null values.
                    pageFinishedCallback(url, view.title ?: "")
                }
            } catch (ex: NullPointerException) {
                if (pageFinishedCallback != null) {
                    pageFinishedCallback(url, "")
                }
            }
        }
    }
    // Back is consumed only when the WebView has history; otherwise false lets the event reach the
    // host, for example to close the screen.
    setOnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack()
            return@setOnKeyListener true
        }
        return@setOnKeyListener false
    }
}


fun WebView.checkConnectionAndLoadUrl(url: String) {
    // The URL is loaded before the network check runs; the check only decides whether the WebView
    // is made visible, and it is never hidden here.
    loadUrl(url)
    val connectivityManager: ConnectivityManager = ConnectivityManager()
    if (connectivityManager.isNetworkAvailable(context)) {
        this.visibility = View.VISIBLE
    }
}

fun ImageView.loadUrlCrop(url: String?, cropAmount: Float) {
    if (!url.isNullOrBlank()) {
        if (!url.startsWith("http")) {
            loadUrlCrop("https://$url", cropAmount)
        } else {
            Glide.with(this).load(url).transform(CustomCropTransformation(this.context, cropAmount, 0f))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this)
        }
    }
}

fun ImageView.loadUrl(
    url: String?,
    fade: Boolean = true,
    hasBanner: Boolean = false
) {
    if (!url.isNullOrBlank()) {
        if (!url.startsWith("http")) {
            loadUrl("https://$url")
        } else if (fade) {
            if (hasBanner) {
                // Banner images use CustomCropTransformation with 0.5f instead of a size override,
                // so they are not bounded to 1024x720.
                Glide.with(this)
                    .load(url)
                    .transform(CustomCropTransformation(context, 0.5f, 0f))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
            } else {
                // override(1024, 720) sets the decode target size, which limits memory for large
                // remote images.
                Glide.with(this)
                    .load(url)
                    .apply(
                        RequestOptions()
                            .override(1024, 720)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
            }
        } else {
            Glide.with(this)
                .load(url)
                .apply(
                    RequestOptions()
                        .override(1024, 720)
                )
                .into(this)
        }
    }
}

/**
 * drawableInt is passed to Glide as a resource id; the banner crop matches the one loadUrl uses.
 */
fun ImageView.loadDrawable(drawableInt: Int, hasBanner: Boolean = false) {
    if (hasBanner) {
        Glide.with(this)
            .load(drawableInt)
            .transform(CustomCropTransformation(context, 0.5f, 0f))
            .into(this)
    } else {
        Glide.with(this)
            .load(drawableInt)
            .into(this)
    }
}

fun ImageView.loadCircularDrawable(url: String?) {

    // A blank or null URL is replaced by the photoNotFound string resource, so Glide always gets a
    // model; if that model fails to load, the default profile drawable appears through error().
    @Suppress("NAME_SHADOWING") val url =
        if (url.isNullOrBlank()) context.getString(R.string.photoNotFound) else url

    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.ic_profile_default_image)
        .error(R.drawable.ic_profile_default_image)
        .transform(MultiTransformation(CircleCrop(), FitCenter()))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Any Glide model is accepted. A null becomes Uri.EMPTY, and fallback() covers a null model that
 * reaches Glide. The bitmap is decoded at 100x100 before the circle crop.
 */
fun ImageView.loadCircularImage(image: Any?) {
    Glide.with(this)
        .asBitmap()
        .load(image ?: Uri.EMPTY)
        .apply(RequestOptions().override(100, 100))
        .placeholder(R.drawable.ic_profile_default_image)
        .error(R.drawable.ic_profile_default_image)
        .fallback(R.drawable.ic_profile_default_image)
        .transform(MultiTransformation(CircleCrop(), FitCenter()))
        .transition(BitmapTransitionOptions.withCrossFade())
        .into(this)
}

fun View.doOnLayout(action: (view: View) -> Unit) {

    // Runs the action at once only if the view has been laid out and has no pending layout
    // request; otherwise it waits, so the action always sees final dimensions.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {

        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself before calling the action, so the action runs once,
                // even if it triggers another layout.
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }
}

/**
 * Unlike doOnLayout, this always waits for the next layout pass, even if the view is already laid
 * out.
 */
fun View.doOnNextLayout(action: (view: View) -> Unit) {

    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}


fun setupAsBarcodeView(
    barcodeText: TextView,
    barcodeImage: ImageView,
    barcodeCheckin: View,
    memberId: String?,
    onCheckinClicked: (() -> Unit)?
) {

    // A null memberId leaves the text and image as they were; only the check-in view is updated.
    if (memberId != null) {
        val writer = MultiFormatWriter()
        try {
            // The text is set before encoding, so the label still shows the id if encoding throws
            // and the image stays unchanged.
            barcodeText.text = memberId
            val matrix: BitMatrix =
                writer.encode(
                    memberId,
                    BarcodeFormat.CODE_39,
                    150.getPx().toInt(),
                    50.getPx().toInt()
                )
            val encoder = BarcodeEncoder()
            val bitmap: Bitmap = encoder.createBitmap(matrix)
            barcodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
        } catch (e: IllegalArgumentException) {
        }
    }

    // A null callback hides the check-in view, so the view is shown only when a click will do
    // something.
    if (onCheckinClicked == null) {
        barcodeCheckin.visibility = View.GONE
    } else {
        barcodeCheckin.visibility = View.VISIBLE
        barcodeCheckin.setOnClickListener {
            onCheckinClicked()
        }
    }
}


/**
 * colorRes holds a color resource id when isResourceColor is true and a raw ARGB int otherwise;
 * passing a raw color with the default true would be resolved as a resource id.
 */
fun Window.setStatusBar(context: Context, colorRes: Int?, isResourceColor: Boolean = true) {
    if (colorRes != null) {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets content draw under the status bar in both branches, so layouts
        // need their own top insets.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        statusBarColor = if (isResourceColor) getColor(
            context,
            colorRes
        ) else colorRes
    } else {
        // A null color makes the status bar translucent and transparent instead of colored.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor =
            getColor(context, com.google.zxing.client.android.R.color.zxing_transparent)
    }
}


fun View.animateAlpha(
    value: Float,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    animate()
        .alpha(value)
        .setDuration(ALPHA_ANIMATION_DURATION)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (onStart != null) onStart.invoke()
                else super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Clearing the listener first means a later animate() on this view, including one
                // started from onEnd, does not fire these callbacks again.
                animate().setListener(null)
                if (onEnd != null) onEnd.invoke()
                else super.onAnimationEnd(animation)
            }
        })
        .start()
}

fun View.hideKeyboard() {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached to the window that holds the
    // keyboard focus.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setupMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // The cast throws if the current layout params are not MarginLayoutParams. Reassigning
    // layoutParams requests a new layout so the margins take effect. Omitted sides are set to 0,
    // not kept.
    val params: MarginLayoutParams = layoutParams as MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

fun EditText.enableET(isEnabled: Boolean) {
    // Clickable state and cursor follow the enabled flag, so a disabled field shows no cursor and
    // takes no taps.
    this.apply {
        this.isEnabled = isEnabled
        isClickable = isEnabled
        isCursorVisible = isEnabled
    }
}

inline fun LottieAnimationView.changeLottieColor(@ColorRes toColor: Int) {
    // The color resource is resolved to an int first; KeyPath("**") matches every layer, so the
    // whole animation is tinted.
    val simpleColorFilter = getColor(context, toColor).let(::SimpleColorFilter)
    addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback<ColorFilter>(simpleColorFilter)
    )
}

@JvmName("changeLottieColorOf")
fun changeLottieColor(view: LottieAnimationView, @ColorRes toColor: Int) = view.changeLottieColor(toColor)

fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the text, or hides the view when there is none */
fun TextView.setOrHide(text: String?) {
    this.text = text
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

/**
 * Start values are reset first, so the view always slides 300 px left from its resting place and
 * fades out over 600 ms (1000 * 6 / 10). At the end it becomes GONE and takes no layout space.
 */
inline fun View.animateOutLeft() {
    alpha = 1F
    translationX = 0F
    animate()
        .translationX(-300F)
        .alpha(0F)
        .setDuration(DateUtils.SECOND_IN_MILLIS * 6 / 10)
        .withEndAction {
            visibility = View.GONE
        }
}

/**
 * Mirror of animateOutLeft: the view is made visible, placed 300 px right and transparent, then
 * slides in; ViewPropertyAnimator starts on its own without start().
 */
inline fun View.animateInRight() {
    visibility = View.VISIBLE
    alpha = 0F
    translationX = 300F
    animate()
        .translationX(0F)
        .alpha(1F)
        .setDuration(DateUtils.SECOND_IN_MILLIS * 6 / 10)
}

fun Bitmap.getCircledBitmapWithBorder(
    @ColorInt borderColor: Int = Color.WHITE,
    borderWidth: Float = 4f
): Bitmap {
    // The output is a square of the shorter side, so a 200x300 bitmap gives a 200x200 result.
    val width = width.coerceAtMost(height)

    val outputBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(outputBitmap)
    val paint = Paint()

    // Set anti-aliasing
    paint.isAntiAlias = true

    // Draw the border
    paint.color = borderColor
    // This filled circle is both the border color and the mask: SRC_IN below draws the image only
    // where this circle already has pixels.
    canvas.drawCircle(width / 2f, width / 2f, width / 2f, paint)

    // Create a BitmapShader to draw the image inside the circle
    val shader = BitmapShader(
        Bitmap.createScaledBitmap(this, width, width, true),
        Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP
    )
    paint.shader = shader

    // Draw the image inside the circle with border
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // The image circle is borderWidth smaller in radius. With width 200 and the default 4f, the
    // radius is 96 against the 100 border circle, leaving a 4 px ring.
    canvas.drawCircle(width / 2f, width / 2f, (width / 2f) - borderWidth, paint)

    return outputBitmap
}


fun CalendarDayLayoutBinding.showToday(context: Context) {
    // Today is marked only by the text circle; the other three indicators are hidden so no earlier
    // state shows through.
    calendarSelectedDayCircle.visibility = View.GONE
    calendarDayPlannedActivity.visibility = View.GONE
    calendarActiveDayCircle.visibility = View.GONE
    calendarDayTextCircle.visibility = View.VISIBLE
    calendarDayText.setTextColor(context.getColor(R.color.white))
}

/**
 * Hides all four indicators, leaving plain white text.
 */
fun CalendarDayLayoutBinding.showDayAfterToday(context: Context) {
    calendarSelectedDayCircle.visibility = View.GONE
    calendarDayPlannedActivity.visibility = View.GONE
    calendarActiveDayCircle.visibility = View.GONE
    calendarDayTextCircle.visibility = View.GONE
    calendarDayText.setTextColor(context.getColor(R.color.white))
}

@SuppressLint("ResourceAsColor")
fun CalendarDayLayoutBinding.showSelectableDate(context: Context) {
    calendarSelectedDayCircle.visibility = View.GONE
    calendarDayPlannedActivity.visibility = View.GONE
    calendarActiveDayCircle.visibility = View.GONE
    calendarDayText.setTextColor(context.getColor(R.color.white20))
}

/**
 * calendarDayTextCircle is not changed here either; only the selected-day circle is shown.
 */
fun CalendarDayLayoutBinding.showSelectedDate(context: Context) {
    calendarSelectedDayCircle.visibility = View.VISIBLE
    calendarDayPlannedActivity.visibility = View.GONE
    calendarActiveDayCircle.visibility = View.GONE
    calendarDayText.setTextColor(context.getColor(R.color.white))
}

@JvmName("showTodayOf")
fun showToday(binding: CalendarDayLayoutBinding, context: Context) = binding.showToday(context)

@JvmName("showDayAfterTodayOf")
fun showDayAfterToday(binding: CalendarDayLayoutBinding, context: Context) = binding.showDayAfterToday(context)

@JvmName("showSelectableDateOf")
fun showSelectableDate(binding: CalendarDayLayoutBinding, context: Context) = binding.showSelectableDate(context)

@JvmName("showSelectedDateOf")
fun showSelectedDate(binding: CalendarDayLayoutBinding, context: Context) = binding.showSelectedDate(context)


/**
 * The title argument is shown as the dialog's message; no title is set, and the button label is a
 * fixed string.
 */
fun showAlertDialog(title: String, context: Context) {
    AlertDialog.Builder(context)
        .setMessage(title)
        .setPositiveButton("Close") { dialog, _ ->
            // Handle the "Close" button click
            dialog.dismiss() // Close the alert box
        }
        .create()
        .show()
}


fun View.setupBarcode(memberId: String, image: ImageView, barcode: TextView) {
    val writer = MultiFormatWriter()

    try {
        // In landscape the image height is capped at 80 dp, converted to pixels for the current
        // screen density.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            image.maxHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80F,
                resources.displayMetrics
            ).toInt()
        }

        // The label and the encoded content both use the same uppercaseLetters() result, so the
        // printed text matches the bars.
        barcode.text = memberId.uppercaseLetters()
        // The bitmap is 643 scaled by getPx() wide and 132 dp high in pixels; CODE_39 encoding
        // throws for content it cannot represent.
        val matrix: BitMatrix = writer.encode(
            /* contents = */ memberId.uppercaseLetters(),
            /* format = */ BarcodeFormat.CODE_39,
            /* width = */ 643.getPx().toInt(),
            /* height = */
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                132F,
                resources.displayMetrics
            ).toInt()
        )
        val encoder = BarcodeEncoder()
        val bitmap: Bitmap = encoder.createBitmap(matrix)
        image.setImageBitmap(bitmap)
    } catch (e: WriterException) {
        // Encoding errors are logged and the image keeps its previous bitmap, while the label has
        // already been updated.
        logError(e)
    } catch (e: IllegalArgumentException) {
        logError(e)
    }
}
