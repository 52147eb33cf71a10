/*
 * A Glide transformation that scales a bitmap to cover the requested size and places the overflow
 * by two fractions, like a center crop with a movable anchor. transform borrows a target from the
 * pool, and crop draws into it. The pool bitmap is handed back if crop returns the source instead.
 * The disk cache key mixes a fixed id with both fractions, so each offset is cached apart.
 */
package com.selsalix.motionvibe.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

class CustomCropTransformation(
    val context: Context,
    val xPercentage: Float = 0f,
    val yPercentage: Float = 0f,
) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // Eight bytes hold the two 4-byte floats, so each pair of fractions gives its own key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(xPercentage).putFloat(yPercentage).array())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap? {
        val config =
            if (toTransform.config != null) toTransform.config else Bitmap.Config.ARGB_8888
        val recycled = pool[outWidth, outHeight, config!!]
        val result = crop(
            recycled,
            toTransform,
            outWidth,
            outHeight,
            xPercentage,
            yPercentage
        )
        // crop returns the source unchanged when it already has the target size, leaving the
        // pooled bitmap unused.
        if (recycled != result) {
            pool.put(recycled)
        }
        return result
    }

    private fun crop(
        recycled: Bitmap?, toCrop: Bitmap?, width: Int, height: Int,
        xPercent: Float, yPercent: Float
    ): Bitmap? {
        if (toCrop == null) return null
        if (toCrop.width == width && toCrop.height == height) return toCrop
        val m = Matrix()
        var scale = 0f
        var dx = 0f
        var dy = 0f

        // Cross-multiplying compares aspect ratios without division. For a 200x100 source into
        // 100x100, the source is wider, so scale = 1.0 and dx = (100 - 200) * x; x = 0.5 gives -50
        // (centered) and x = 0 keeps the left edge.
        if (toCrop.width * height > width * toCrop.height) {
            scale = height.toFloat() / toCrop.height.toFloat()
            dx = (width - toCrop.width * scale) * xPercent
        } else {
            scale = width.toFloat() / toCrop.width.toFloat()
            dy = (height - toCrop.height * scale) * yPercent
        }
        m.setScale(scale, scale)
        // Adding 0.5 rounds the translation to the nearest pixel.
        m.postTranslate((dx + 0.5f), (dy + 0.5f))

        val result = recycled ?: Bitmap.createBitmap(width, height, getSafeConfig(toCrop))!!
        // Copies the source's hasAlpha flag onto the result.
        TransformationUtils.setAlpha(toCrop, result)

        val canvas = Canvas(result)
        val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(toCrop, m, paint)
        return result
    }

    private fun getSafeConfig(bitmap: Bitmap): Bitmap.Config {
        return if (bitmap.config != null) bitmap.config else Bitmap.Config.ARGB_8888
    }

    companion object {
        private const val id = "com.selsalix.motionvibe.utils.CustomCropTransformation"
        private val idBytes = id.toByteArray(Charset.forName(Key.STRING_CHARSET_NAME))
    }
}
