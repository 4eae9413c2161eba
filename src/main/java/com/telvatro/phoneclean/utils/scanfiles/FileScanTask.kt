/*
 * Collects files for a requested category and reports the total byte size with the list. For
 * FileType.ALL it walks the directory tree under a given path with scanByFiles; for other types it
 * builds a MediaStore query and reads rows with startScan. Both walkers push every visited path to
 * onFound and every accepted file to a callback that appends to a local list and adds to a running
 * size. onResult fires once, after the walk or query returns. The class keeps no fields, so all
 * per-call state lives in scan's locals.
 */
package com.telvatro.phoneclean.utils.scanfiles

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.strings.QtznbGn6NEvnBYr_2
import java.io.File

class FileScanTask {

    /**
     * shared and Holder.instance refer to the same single FileScanTask instance.
     */
    companion object {
        val shared = Holder.instance
    }

    object Holder {
        val instance = FileScanTask()
    }

    /**
     * Suspends only inside the callbacks it passes on, so onFound may suspend while onResult may
     * not.
     */
    suspend fun scan(
        context: Context,
        fileType: FileType,
        path: String? = null,
        onFound: suspend (path: String) -> Unit ={},
        onResult: (totalSize: Long, files: List<ScanFile>) -> Unit = { _, _ -> },
    ) {
        // Filled only through the onFile lambdas below, so both values stay empty and 0 if nothing
        // is accepted.
        val files = mutableListOf<ScanFile>()
        var size = 0L

        when(fileType) {
            FileType.ALL -> {
                // A directory walk needs a root, so a null or blank path for ALL throws instead of
                // scanning.
                if (path == null || path.isBlank()) {
                    throw Exception(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                }
                scanByFiles(
                    context = context,
                    path = path,
                    onPath = onFound,
                    onFile = { file ->
                        files.add(file)
                        size += file.size
                    }
                )
            }
            else -> {
                // getContentUri takes a volume name and returns the Files table URI for that
                // volume, covering every media kind.
                val fileUri = MediaStore.Files.getContentUri(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                val projection = arrayOf(
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                )
                // Each listed type gets its own selection arguments; any type not listed gets
                // null, which leaves the selection built below empty.
                val selectionArgs = when(fileType) {
                    FileType.PICTURES -> {
                        arrayOf(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        )
                    }
                    FileType.MUSIC -> {
                        arrayOf(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        )
                    }
                    FileType.VIDEOS -> {
                        arrayOf(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        )
                    }
                    FileType.DOCUMENT -> {
                        arrayOf(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        )
                    }
                    FileType.ZIP -> {
                        arrayOf(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        )
                    }
                    FileType.DOWNLOAD -> {
                        arrayOf(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        )
                    }
                    FileType.APK -> {
                        arrayOf(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        )
                    }
                    else -> {
                        null
                    }
                }

                val selectionClause = StringBuilder()
                // One condition per selection argument, joined together
                val condition = if (fileType == FileType.ZIP || fileType == FileType.DOWNLOAD) {
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                } else {
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                }
                // The condition is repeated once per argument with the separator string between
                // copies, so three arguments give condition, separator, condition, separator,
                // condition; one argument gives a single condition with no separator.
                selectionArgs?.forEachIndexed{ index, _ ->
                    selectionClause.append("$condition")
                    if (index < selectionArgs.size - 1) selectionClause.append(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                }

                startScan(
                    context = context,
                    uri = fileUri,
                    projection = projection,
                    selection = selectionClause.toString(),
                    selectionArgs = selectionArgs,
                    onPath = onFound,
                    onFile = { file ->
                        files.add(file)
                        size += file.size
                    }
                )
            }
        }

        // Called exactly once per scan, with whatever was gathered even if startScan stopped early
        // on an error.
        onResult.invoke(size, files)
    }

    suspend fun scanByFiles(
        context: Context,
        path: String,
        onPath: suspend (path: String) -> Unit,
        onFile: suspend (file: ScanFile) -> Unit,
    ) {
        // Recursive depth-first walk; onPath sees the start directory and then each child, so a
        // subdirectory's path reaches onPath twice, once here and once from its parent loop.
        val startDir = File(path)
        onPath(startDir.absolutePath)
        // listFiles returns null when the path is not a readable directory, which makes the loop
        // below a no-op.
        val files = startDir.listFiles()

        files?.forEach { file ->
            onPath(file.absolutePath)
            if (file.isDirectory) {
                scanByFiles(
                    context = context,
                    path = file.path,
                    onPath = onPath,
                    onFile =  onFile,
                )
            } else {
                // Only files whose absolute path ends with the given suffix are passed on; the two
                // string fields stay empty because no type data is read here.
                if (file.absolutePath.endsWith(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))) {
                    onFile(
                        ScanFile(
                            file.name,
                            file.path,
                            "",
                            "",
                            file.length(),
                            file.lastModified()
                        )
                    )
                }
            }
        }
    }

    suspend fun startScan(
        context: Context,
        uri: Uri,
        projection: Array<String>,
        selection: String?,
        selectionArgs: Array<String>?,
        onPath: suspend (path: String) -> Unit,
        onFile: suspend (file: ScanFile) -> Unit
    ) {
        var cursor: Cursor? = null
        try {
            // A null cursor ends the scan with no callbacks; the finally block still runs with
            // cursor null.
            cursor = context.applicationContext.contentResolver.query(uri, projection, selection, selectionArgs, null)
                ?: return

            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if the column is missing, which the catch below
                // prints and which stops reading further rows.
                val pathIndex = cursor.getColumnIndexOrThrow(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                val path = cursor.getString(pathIndex)
                // If the separator is absent, lastIndexOf gives -1 and the +1 keeps the whole path
                // as the name.
                val name = path.substring(path.lastIndexOf(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")) + 1)
                val mimeIndex = cursor.getColumnIndexOrThrow(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                val mime = cursor.getString(mimeIndex)
                val sizeIndex = cursor.getColumnIndexOrThrow(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                val size = cursor.getLong(sizeIndex)
                val dateModifiedIndex = cursor.getColumnIndexOrThrow(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))
                // Scaled by 1000, so a stored 5 becomes 5000, the same scale File.lastModified
                // gives in scanByFiles.
                val dateModified = cursor.getLong(dateModifiedIndex) * 1000
                val file = ScanFile(
                    name,
                    path,
                    mime,
                    "",
                    size,
                    dateModified,
                )

                onPath(path)
                // Rows that point at directories still reach onPath but are kept out of the file
                // list.
                if (!File(path).isDirectory) onFile(file)
            }
        } catch (e: Throwable) {
            // Any failure, including one thrown by a callback, is printed and swallowed, so the
            // caller just sees the rows handled before it.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

}
