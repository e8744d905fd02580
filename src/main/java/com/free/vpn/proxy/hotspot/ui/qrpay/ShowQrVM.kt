/*
 * Lets a screen save a QR bitmap to the gallery and delete an earlier copy with the same name.
 * Deletion looks the image up by name in the MediaStore under DCIM/QR_CODES/ and removes the
 * matching row. Saving hands the bitmap to QrImageSaveTask on a background scope, passing this
 * view model so the task can report back through its events.
 */
package com.free.vpn.proxy.hotspot.ui.qrpay

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore

import com.free.vpn.proxy.hotspot.QrImageSaveTask
import com.free.vpn.proxy.hotspot.ShowQrEvent
import com.free.vpn.proxy.hotspot.ui.EventsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowQrVM : EventsViewModel<ShowQrEvent>() {

    /**
     * Private scope on the IO dispatcher that saveToGallery launches into, so disk and MediaStore
     * work stays off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Works only on Android Q and above, where RELATIVE_PATH can be queried, and does nothing on
     * older versions. Any error, such as no matching row, is printed and swallowed, so callers get
     * no result back.
     */
    @SuppressLint("Range")
    fun deleteIfFileExist(context: Context, qrFileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var cursor: Cursor? = null
            try {
                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.RELATIVE_PATH
                )
                val selection =
                    "${MediaStore.Images.Media.RELATIVE_PATH}=? AND ${MediaStore.Images.Media.DISPLAY_NAME}=?"
                // Matches the folder exactly and adds the extension, so a name of "abc" finds
                // DCIM/QR_CODES/abc.png.
                val selectionArgs = arrayOf("DCIM/QR_CODES/", "$qrFileName.png")
                cursor = context.contentResolver?.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, selectionArgs, null
                )
                // Only the first matching row is used, so if there are duplicates only one of them
                // is deleted per call.
                val uri = cursor?.let {
                    it.moveToFirst()
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        it.getLong(it.getColumnIndex(MediaStore.Images.Media._ID))
                    )
                }
                uri?.let { context.contentResolver?.delete(it, null, null) }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closed in finally so the cursor is released even when the query, lookup or
                // delete throws.
                cursor?.close()
            }
        }
    }

    fun saveToGallery(context: Context, qrBitmap: Bitmap, qrFileName: String) {
        // The save task is a coroutine body run on the IO dispatcher
        scope.launch(Dispatchers.IO) { QrImageSaveTask(this@ShowQrVM, context, qrFileName, qrBitmap).save() }
    }
}
