/*
 * Compresses one image file at quality 50 and saves the result in a folder under the shared
 * Pictures directory. A caller sets scanFile and then calls getConvertSize. That call decodes the
 * file, turns it upright from its EXIF orientation, encodes it into compressedStream and returns
 * the byte count. compress then writes that same stream to disk, so getConvertSize has to run
 * first. Both suspend functions run on the IO dispatcher.
 */
package com.telvatro.phoneclean.ui.home.more.compress.util

import androidx.exifinterface.media.ExifInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.os.Environment
import strings.StringDecoder
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class ImageCompressHelper {
    val folderName = StringDecoder.decodeString("")
    /**
     * Source image entry; when it is null, neither method reads or writes any file.
     */
    var scanFile: ScanFile? = null
    /**
     * Carries the encoded bytes from getConvertSize to compress; each getConvertSize call replaces
     * it, and compress closes it after writing.
     */
    var compressedStream: ByteArrayOutputStream? = null

    /**
     * Returns null when the file is missing; otherwise returns a rotated copy, e.g.
     * ORIENTATION_ROTATE_90 gives 90 degrees, while any other value, mirrored ones included, gives
     * 0.
     */
    private fun loadRotatedBitmap(filePath: String): Bitmap? {
        val file = File(filePath)
        return if (file.exists()) {
            FileInputStream(file).use { inputStream ->
                // Đọc ảnh từ tệp
                val bitmap = BitmapFactory.decodeStream(inputStream)
                val exif = ExifInterface(filePath)
                val rotation = try {
                    exif.getAttributeInt(StringDecoder.decodeString(""), ExifInterface.ORIENTATION_NORMAL)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val rotationAngle = when (rotation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90.0f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180.0f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270.0f
                    else -> 0.0f
                }

                // Xoay ảnh theo góc đã xác định
                val matrix = Matrix()
                matrix.postRotate(rotationAngle)
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        } else {
            null
        }
    }

    /**
     * Returns the encoded size in bytes, or 0 when scanFile is null; a failed decode is ignored,
     * which leaves the stream empty and the result 0.
     */
    suspend fun getConvertSize() = withContext(Dispatchers.IO){
        compressedStream = ByteArrayOutputStream()
        var bitmap: Bitmap? = null
        scanFile?.let {
            try {
                bitmap = loadRotatedBitmap(it.path)
            }catch (e: Exception){
            }
            if (compressedStream != null && bitmap != null) {
                // The format follows the entry's hash, and unmatched values fall back to JPEG; PNG
                // is lossless and ignores the quality value.
                bitmap.compress((when(it.hash){
                    StringDecoder.decodeString("") -> Bitmap.CompressFormat.WEBP
                    StringDecoder.decodeString("") -> Bitmap.CompressFormat.PNG
                    else -> Bitmap.CompressFormat.JPEG
                }), 50, compressedStream)
            }
        }
        compressedStream?.size()?.toLong()?:0L
    }

    /**
     * Returns null when scanFile is null; a file with the same name already in the folder is
     * overwritten.
     */
    suspend fun compress(): CompressImage? = withContext(Dispatchers.IO){
        var compressImage: CompressImage? = null
        scanFile?.let {
            val root = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
            val fileDir = File(root, folderName)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val compressedFile = File(
                fileDir,
                it.name
            )
            compressedStream?.use { stream ->
                compressedFile.writeBytes(stream.toByteArray())
            }
            // length() is read after the write, so it reports the saved size.
            compressImage = CompressImage(compressedFile.path, compressedFile.length(), it.size, System.currentTimeMillis(), true)
            // Tells the media scanner about the new file so galleries can list it; the completion
            // callback does nothing.
            MediaScannerConnection.scanFile(PhoneCleanFinderManagerPro.helper.getContext(), arrayOf(compressedFile.absolutePath), null) { _, _ -> }
        }
        compressImage
    }
}
