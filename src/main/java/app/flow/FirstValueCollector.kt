/*
 * Stores the first emitted flow value in a shared reference, then throws an abort exception tagged
 * with this collector to stop collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class FirstValueCollector(
    @JvmField val result: Ref.ObjectRef<Any?>
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value
        throw AbortFlowException(this)
    }
}
