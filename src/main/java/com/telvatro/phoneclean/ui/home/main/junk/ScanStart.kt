/*
 * Builds a JunkTask whose callbacks feed scan results into the page's adapter and header text,
 * then starts that task. The junk, cache and temp callbacks each swap one adapter group's contents
 * and refresh that group's size, while onLogFound swaps the log group, turns selection off and
 * enables the button. scanFinished turns selection and every item back on and resets the shown
 * size to zero.
 */
package com.telvatro.phoneclean.ui.home.main.junk

import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.ui.home.main.junk.task.JunkTask
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.ListUtils

internal suspend fun JunkPageActivity.scanStart(autoSelect: Boolean) {
    junkTask = object : JunkTask() {
        // Group indices passed to updateGroup: 0 junk, 1 cache, 2 temp
        override fun onScanResult(totalSize: Long, list: MutableList<ScanFile>) {
            junkAdapter?.let {
                // Contents go into the adapter's existing group list; the group field itself is
                // not reassigned.
                ListUtils.replaceAll(it.junkGroup, list)
                it.updateGroup(0, totalSize)
            }
        }

        override suspend fun computeSize(path: String) {
            // Switches to the main dispatcher because the path text is a view property set from a
            // suspend callback.
            withContext(Dispatchers.Main) {
                binding.header.tvMireRiaTip.text = getString(R.string.junk_scan_path, path)
            }
        }

        override fun onLogFound(list: MutableList<ScanFile>) {
            junkAdapter?.let {
                ListUtils.replaceAll(it.logGroup, list)
                // Selection stays off until scanFinished sets it back to true.
                it.selectable = false
            }
            isCleanDone = false
            viewBinding.header.tvStatus.text = getString(R.string.junk_selected)
            updateCleanTip(autoSelect, true)

            binding.layoutJunkList.btnJunk.isEnabled = true

        }

        override fun onCacheFound(totalSize: Long, list: MutableList<ScanFile>) {
            junkAdapter?.let {
                ListUtils.replaceAll(it.cacheGroup, list)
                it.updateGroup(1, totalSize)
            }
        }

        override fun onTempFound(totalSize: Long, list: MutableList<ScanFile>) {
            junkAdapter?.let {
                ListUtils.replaceAll(it.tempGroup, list)
                it.updateGroup(2, totalSize)
            }
        }

        override fun scanFinished() {
            isCleanDone = true
            binding.layoutJunkList.btnJunk.isEnabled = false
            binding.layoutJunkList.btnJunk.setText(R.string.clean)

            junkAdapter?.let {
                it.selectable = true

                it.items?.forEach {
                    it.enabled = true
                }
                // With null items the size is 0, so the range notification below changes nothing.
                val size = it.items?.size ?: 0
                it.notifyItemRangeChanged(0, size)
            }
            binding.header.tvStatus.text = getString(R.string.junk_scanning)
            setSizeText(0, binding.header.tvJunkSize, 16f)
            updateCleanTip(autoSelect, false)
        }


    }

    // Runs the task just assigned above, with this activity and the autoSelect flag.
    junkTask?.scan(this, autoSelect)
}

/**
 * Plain-function entry point that forwards to the extension on the given activity.
 */
internal suspend fun startScanTask(activity: JunkPageActivity, autoSelect: Boolean) = activity.scanStart(autoSelect)
