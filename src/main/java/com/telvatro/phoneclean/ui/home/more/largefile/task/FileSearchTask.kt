/*
 * Collects media entries into four type buckets with running size totals, and can sort or delete
 * them. Each SearchCallback call picks a type from the MIME prefix, adds the size to the task
 * total and to that type's FileGroup, and appends a LargeFileItem to the matching list. One shared
 * instance is exposed through Holder and the companion, and nothing here resets its lists or
 * totals.
 */
package com.telvatro.phoneclean.ui.home.more.largefile.task

import android.content.Context
import android.provider.MediaStore
import strings.StringDecoder
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType
import largefile.model.FileGroup
import largefile.model.LargeFileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sorting.ResultItemComparator
import text.StringUtils
import java.io.File
import java.util.Collections

class FileSearchTask {

    var isSearching: Boolean = false

    var stopped = false

    /**
     * Sum of every size passed to SearchCallback, across all four types.
     */
    var totalSize = 0L

    /**
     * Insertion order gives IMAGE, VIDEO, AUDIO, DOCS on iteration. All four keys are present, so
     * the !! lookups in SearchCallback cannot fail.
     */
    val groups = linkedMapOf<LargeFilesType, MutableList<LargeFileItem>>(
        LargeFilesType.IMAGE to mutableListOf(),
        LargeFilesType.VIDEO to mutableListOf(),
        LargeFilesType.AUDIO to mutableListOf(),
        LargeFilesType.DOCS to mutableListOf()
    )

    /**
     * Each group's totalSize is kept in step with the matching list in groups.
     */
    val fileGroups = linkedMapOf<LargeFilesType, FileGroup>(
        LargeFilesType.IMAGE to FileGroup(R.string.image, LargeFilesType.IMAGE),
        LargeFilesType.VIDEO to FileGroup(R.string.video, LargeFilesType.VIDEO),
        LargeFilesType.AUDIO to FileGroup(R.string.audio, LargeFilesType.AUDIO),
        LargeFilesType.DOCS to FileGroup(R.string.docs, LargeFilesType.DOCS)
    )

    // Removes the entry from the media store and, if it was there, the file on disk
    suspend fun delete(context: Context, fileItem: LargeFileItem?) =
        withContext(Dispatchers.IO){
            // A null item does nothing.
            fileItem?.let {
                val where = StringDecoder.decodeString("")
                val deletedRows = context.contentResolver.delete(MediaStore.Files.getContentUri(StringDecoder.decodeString("")), where, arrayOf(it.path))
                // Only when the resolver reports at least one deleted row is the file removed from
                // disk. The result of File.delete is ignored.
                if (deletedRows >= 1) {
                    val file = File(it.path)
                    file.delete()
                }
            }
        }

    /**
     * Sorts in place; a null list is skipped.
     */
    fun sort(items: MutableList<LargeFileItem>?) {
        items?.let {
            Collections.sort(it, ResultItemComparator.INSTANCE)
        }
    }

    class SearchCallback constructor(private val task: FileSearchTask)
        : Function5<String, String, String, Long, Long, Unit> {
        override operator fun invoke(displayName: String, path: String, mimeType: String, size: Long, modified: Long) {
            val filesType: LargeFilesType
            // Prefixes are tried in order and the first match wins; a MIME type matching none goes
            // to DOCS.
            if ((StringUtils.startsWith(mimeType, StringDecoder.decodeString(""), false))) {
                filesType = LargeFilesType.IMAGE
            } else if ((StringUtils.startsWith(mimeType, StringDecoder.decodeString(""), false))) {
                filesType = LargeFilesType.VIDEO
            } else if ((StringUtils.startsWith(mimeType, StringDecoder.decodeString(""), false))) {
                filesType = LargeFilesType.AUDIO
            } else {
                filesType = LargeFilesType.DOCS
            }
            task.totalSize += size
            // A 5000-byte item adds 5000 to both the task total and its group's total.
            task.fileGroups[filesType]!!.totalSize += size
            task.groups[filesType]!!.add(LargeFileItem(path, displayName, size, modified,filesType))
        }

        fun add(name: String, path: String, mediaType: String, size: Long, time: Long) =
            invoke(name, path, mediaType, size, time)
    }

    object Holder {
        val instance = FileSearchTask()
    }

    companion object {
        @JvmField
        val instance = Holder.instance
    }
}
