/*
 * Builds three tasks: a time-limited ad wait, the file scan and photo compression. It hands them,
 * in that list order, to AsyncTask on the activity's lifecycleScope, with AppCallback receiving
 * the results.
 */
package com.telvatro.phoneclean.ui.home.more.compress

import androidx.lifecycle.lifecycleScope
import com.telvatro.phoneclean.utils.task.AsyncTask
import com.telvatro.phoneclean.utils.task.ThreadMode
import kotlinx.coroutines.CoroutineScope
import app.strings.ReflectHelper
import taskqueue.Task

internal suspend fun CompressImgPageActivity.runScanTasks(scope: CoroutineScope) {
    val activity = this
    val tasks = listOf(
        Task(subThreadTask = { timeoutAdBlock() }, threadMode = ThreadMode.MAIN),
        Task(ReflectHelper.decode(""), { scanFilesTask() }),
        Task(ReflectHelper.decode(""), { compressPhotosTask() }),
    )
    AsyncTask(lifecycleScope, tasks).launch(AppCallback(activity))
}
