package taskqueue

import app.eventbus.Subscription
import com.telvatro.phoneclean.utils.task.ThreadMode
import kotlin.coroutines.Continuation

/** One task of AsyncTask: a suspending block, the key of its result and the thread it runs on. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun Task(
    subscriber: Any? = null,
    subThreadTask: suspend () -> Any?,
    threadMode: ThreadMode = ThreadMode.DEFAULT,
): Subscription<Any?> = Subscription(subscriber, subThreadTask as Function1<Continuation<Any?>, Any?>, threadMode, 0)

/** A task whose result has no key of its own. */
@Suppress("FunctionName")
fun Task(
    block: suspend () -> Any?,
    threadMode: ThreadMode = ThreadMode.DEFAULT,
): Subscription<Any?> = Task(null, block, threadMode)
