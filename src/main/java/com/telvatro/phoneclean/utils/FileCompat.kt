/*
 * Deletes a file by path on the IO dispatcher, then asks the media content resolver to remove its
 * matching row.
 */
package com.telvatro.phoneclean.utils

import android.provider.MediaStore
import app.strings.ReflectHelper
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class FileCompat(val path: String) {
    suspend fun delete2() = delete()

    suspend fun delete() {
        withContext(Dispatchers.IO) {
            // A cancelled coroutine returns before touching the file or the media store.
            if (!isActive) {
                return@withContext
            }
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            //刷新媒体库-删除数据库中的媒体信息
            try {
                val contentResolver = PhoneCleanFinderManagerPro.helper.contentResolver
                val uri = MediaStore.Files.getContentUri(ReflectHelper.decode(""))
                contentResolver.delete(uri, ReflectHelper.decode(""), arrayOf(file.absolutePath))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
