package com.solvito.eliquidrecipes.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    /**
     * The file behind a picked image: the media store's path for a content uri, else the uri's
     * own path.
     */
    fun getFile(context: Context, uri: Uri): File {
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0)?.let { path -> return File(path) }
        }
        return File(uri.path ?: "")
    }

    /**
     * Writes the bitmap as "<name>.jpg" to external storage, replacing a file of that name.
     */
    fun saveBitmap(name: String, bitmap: Bitmap): File {
        val file = File(Environment.getExternalStorageDirectory(), "$name.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    fun saveBitmapToFile(name: String, bitmap: Bitmap) = saveBitmap(name, bitmap)
}
