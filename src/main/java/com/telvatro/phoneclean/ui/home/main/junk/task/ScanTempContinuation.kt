/*
 * Lets a suspended JunkTask.scanTemp resume: invokeSuspend stores the delivered value, flags the
 * label, and calls scanTemp again with itself as continuation, while holder keeps a JunkSize
 * across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(className = "com.telvatro.phoneclean.ui.home.main.junk.task.JunkTask", sourceFile = "JunkFileSearch.kt", lineNumbers = [77], methodName = "scanTemp")
internal class ScanTempContinuation(val task: JunkTask,
                           completion: Continuation<Any?>?) : ContinuationImpl(
    completion) {
    var label: Int = 0

    var result: Any? = null
    var holder: JunkSize? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal, hence the file-level suppression; it holds either the success
        // value or the failure.
        this.result = result.value
        // The sign bit tells scanTemp that this continuation is being resumed.
        label = label or Int.MIN_VALUE
        return (JunkTask::scanTemp as (JunkTask, android.content.Context?, Long, Boolean, Continuation<*>) -> Any?)(task, null, 0L, false, this)
    }
}
