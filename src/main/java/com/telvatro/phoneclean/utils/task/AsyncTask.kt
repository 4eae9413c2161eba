/*
 * Runs every subscription's handler at once in the given scope, waits for all of them and for a
 * minimum delay, then hands the results, keyed by subscriber, to a callback on the main
 * dispatcher.
 */
package com.telvatro.phoneclean.utils.task

import app.eventbus.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AsyncTask(private val scope: CoroutineScope, private val tasks: List<Subscription<*>>) {
    private val minDelayMillis = 2_000L
    suspend fun launch(block: (results: Map<Any, Any>) -> Unit) {
        val deferred = tasks.map {
            scope.async(
                when (it.threadMode) {
                    ThreadMode.MAIN -> Dispatchers.Main
                    ThreadMode.BACKGROUND -> Dispatchers.IO
                    ThreadMode.ASYNC -> Dispatchers.Default
                }
            ) {
                // The handler must be a no-argument suspend function, or the cast fails.
                @Suppress("UNCHECKED_CAST") (it.handler as suspend () -> Any).invoke()
            }
        }
        // Results are delivered no earlier than minDelayMillis after the tasks were started.
        scope.async { delay(minDelayMillis) }.await()
        // Results keep task order, so each index matches the tasks list; if any task fails, this
        // throws and the callback is not called.
        val result = deferred.awaitAll()
        val resultMap = mutableMapOf<Any, Any>()
        result.forEachIndexed { index, value ->
            val key = tasks[index].subscriber ?: System.currentTimeMillis()
            resultMap[key] = value
        }
        withContext(Dispatchers.Main) {
            block.invoke(resultMap)
        }
    }
}
