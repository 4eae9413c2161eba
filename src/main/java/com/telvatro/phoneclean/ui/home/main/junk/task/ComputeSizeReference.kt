/*
 * Wraps JunkTask.computeSize as a two-argument function bound to a receiver, so callers pass only
 * a path and continuation.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

import app.strings.ReflectHelper

internal class ComputeSizeReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, JunkTask::class.java,
    ReflectHelper.decode(""),
    ReflectHelper.decode(""), 0), (String, Continuation<*>) -> Any? {
    override fun invoke(path: String, continuation: Continuation<*>): Any? {
        // The cast of receiver throws ClassCastException if this reference was built with anything
        // but a JunkTask.
        return (JunkTask::computeSize as (JunkTask, String, Continuation<*>) -> Any?)(receiver as JunkTask, path, continuation)
    }
}
