/*
 * Queries the media store on the IO dispatcher and passes each matching file of at least 5242880
 * bytes to a collector bound to the shared search task. The task singleton holds the stopped flag,
 * running total, per-type file lists and category headers, so it is reset before any collecting.
 * Afterwards the groups are sorted and flattened into one display list: every category header,
 * with the files of the first non-empty group placed after the header with the same key.
 */
package com.telvatro.phoneclean.ui.home.more.largefile.task

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringDecoder.decodeString

class FileSearch {

    /**
     * Returns the flat header-and-file list, or an empty list when no group holds files.
     */
    suspend fun start(context: Context) = withContext(Dispatchers.IO) {
        val task = FileSearchTask.instance
        // 初始化状态
        task.apply {
            stopped = false
            totalSize = 0L
            // 清空文件列表
            groups.values.forEach { it.clear() }
            // 重置分类组
            fileGroups.values.forEach {
                it.totalSize = 0L
                it.expanded = false
                it.maxSize = 0L
            }
        }

        // 初始化文件收集器
        val collector = FileSearchCollector(task)

        // 查询参数
        val uri = MediaStore.Files.getContentUri(/* volumeName = */ decodeString(""))
        val projection = arrayOf(
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString("")
        )
        // 查询条件
        val selectionArgs = arrayOf(
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString("")
        )
        // 每个查询参数对应一个条件，条件之间用分隔符连接
        val selection = buildString {
            for (i in selectionArgs.indices) {
                append(decodeString(""))
                append(decodeString(""))
                if (i < selectionArgs.lastIndex) {
                    append(decodeString(""))
                }
            }
        }

        // 执行文件查询
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                /* uri = */ uri,
                /* projection = */ projection,
                /* selection = */ selection,
                /* selectionArgs = */ selectionArgs,
                /* sortOrder = */ null
            )
            // A null cursor or a set stopped flag ends the loop, so a stopped search keeps only
            // the files collected so far.
            while (cursor?.moveToNext() == true && task.stopped.not()) {
                val dataIndex = cursor.getColumnIndexOrThrow(decodeString(""))
                val path = cursor.getString(dataIndex)
                // When the separator is absent, lastIndexOf gives -1, so the whole path becomes
                // the name.
                val name = path.substring(path.lastIndexOf(decodeString("")) + 1)
                val mediaTypeIndex = cursor.getColumnIndexOrThrow(decodeString(""))
                val mediaType = cursor.getString(mediaTypeIndex)
                val sizeIndex = cursor.getColumnIndexOrThrow(decodeString(""))
                val size = cursor.getLong(sizeIndex)
                val timeIndex = cursor.getColumnIndexOrThrow(decodeString(""))
                val time = cursor.getLong(timeIndex) * 1000

                // 过滤掉小于 5M 的文件
                if (size < 5242880L) {
                    continue
                }
                // 执行收集
                collector.add(
                    name = name,
                    path = path,
                    mediaType = mediaType,
                    size = size,
                    time = time,
                )
            }
        } catch (e: Throwable) {

        }
        // Runs after the catch, so the cursor is closed whether the query finished or threw.
        cursor?.close()
        // Sorting happens before the list is built, so the inlined files appear in sorted order.
        task.sort(task.groups[LargeFilesType.VIDEO])
        task.sort(task.groups[LargeFilesType.AUDIO])
        task.sort(task.groups[LargeFilesType.IMAGE])
        task.sort(task.groups[LargeFilesType.DOCS])
        // Picks the first non-empty group in the map's order. For example, if the first group is
        // empty and the second holds files, only the second group's files follow its header, and
        // only that header is marked expanded.
        task.groups.filter { it.value.isNotEmpty() }.entries.firstOrNull()?.let { firstEntry ->
            val dataList = arrayListOf<Any>()
            task.fileGroups.entries.forEach {
                dataList.add(it.value)
                if (firstEntry.key == it.key) {
                    it.value.expanded = true
                    dataList.addAll(firstEntry.value)
                }
            }
            dataList
        } ?: arrayListOf<Any>()
    }

}
