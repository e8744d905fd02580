/*
 * Saves a bitmap as a PNG named fileName in a QR_CODES folder under DCIM, then reports the outcome
 * as view model events. On Android 10 and later it asks the view model to delete any existing file
 * of that name, inserts a MediaStore entry and writes through the returned stream. On older
 * versions it writes into the app-specific external DCIM directory, replacing any existing file.
 */
package com.free.vpn.proxy.hotspot

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrVM
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

internal class QrImageSaveTask(
    val viewModel: ShowQrVM,
    val context: Context,
    val fileName: String,
    val bitmap: Bitmap,
) {

    suspend fun save() {
        var fOutputStream: OutputStream? = null
        var imageSaved = false

        try {
            // From Android 10 on, images go through MediaStore; before that, into the app's DCIM folder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewModel.deleteIfFileExist(context, fileName)
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "${fileName}.png")
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/QR_CODES")

                // If the resolver or the insert result is null, no stream is opened, so nothing is
                // written and no message is shown.
                context.contentResolver?.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )?.let {
                    fOutputStream = context.contentResolver?.openOutputStream(it, "rw")
                }
            } else {
                val imagesDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.run {
                    File("$absolutePath/QR_CODES")
                }
                // A failed mkdir is swallowed here; opening the FileOutputStream then throws,
                // which lands in the catch.
                if (imagesDir != null && !imagesDir.exists()) runCatching { imagesDir.mkdir() }
                val image = imagesDir?.run { File(absolutePath, "${fileName}.png") }
                if (image != null && image.exists()) image.delete()
                image?.let {
                    fOutputStream = FileOutputStream(it)
                }
            }

            // PNG is lossless, so the quality of 100 is ignored; a null stream gives false.
            imageSaved = fOutputStream?.let { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            fOutputStream?.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors are printed and reported as a message event, so no exception leaves save.
            viewModel.emitEvent(ShowQrEvent.ShowMessage(2132017765))
        } finally {
            // The saved message is shown only when compress returned true.
            if (imageSaved) {
                viewModel.emitEvent(ShowQrEvent.ShowMessage(2132018533))
            }
        }

        // Because the catch swallows exceptions, this close runs on both the success and the
        // failure paths.
        fOutputStream?.close()
    }
}
