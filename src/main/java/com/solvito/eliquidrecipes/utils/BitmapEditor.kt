package com.solvito.eliquidrecipes.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import javax.inject.Inject

/**
 * Chains edits on one bitmap; each step works on a copy, and build or toBitmap returns the last one.
 */
class BitmapEditor {

    @Inject lateinit var context: Context

    private lateinit var bitmap: Bitmap

    init {
        ELPApp.getComponent().inject(this)
    }

    fun startEdit(bitmap: Bitmap) = apply { this.bitmap = bitmap }

    fun loadFile(path: String) = startEdit(BitmapFactory.decodeFile(path))

    fun edit() = this

    /**
     * Scales so that the longer side is size pixels, keeping the aspect ratio.
     */
    fun resize(size: Int) = apply {
        val max = Math.max(bitmap.width, bitmap.height)
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width * size / max, bitmap.height * size / max, true)
    }

    fun scaleTo(size: Int) = resize(size)

    fun sharpen() = convolve(floatArrayOf(0f, -1f, 0f, -1f, 5f, -1f, 0f, -1f, 0f), 1)

    fun blur() = convolve(FloatArray(9) { 1f / 9 }, 8)

    fun grayscale() = draw(Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) })

    /**
     * Darkens the picture with the primary dark colour so that text over it stays readable.
     */
    fun tint() = apply {
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(bitmap).drawColor(ContextCompat.getColor(context, R.color.primaryDark) and 0xFFFFFF or 0x99000000.toInt())
    }

    fun build() = bitmap

    fun toBitmap() = build()

    private fun draw(paint: Paint) = apply {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        bitmap = result
    }

    /**
     * Applies a 3x3 kernel to the colour channels, passes times; edge pixels repeat outwards.
     */
    private fun convolve(kernel: FloatArray, passes: Int) = apply {
        val w = bitmap.width
        val h = bitmap.height
        repeat(passes) {
            val src = IntArray(w * h)
            bitmap.getPixels(src, 0, w, 0, 0, w, h)
            val out = IntArray(w * h)
            for (y in 0 until h) for (x in 0 until w) {
                var r = 0f
                var g = 0f
                var b = 0f
                for (k in 0 until 9) {
                    val p = src[(y + k / 3 - 1).coerceIn(0, h - 1) * w + (x + k % 3 - 1).coerceIn(0, w - 1)]
                    r += Color.red(p) * kernel[k]
                    g += Color.green(p) * kernel[k]
                    b += Color.blue(p) * kernel[k]
                }
                out[y * w + x] = Color.argb(Color.alpha(src[y * w + x]), r.toInt().coerceIn(0, 255), g.toInt().coerceIn(0, 255), b.toInt().coerceIn(0, 255))
            }
            bitmap = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
        }
    }
}
