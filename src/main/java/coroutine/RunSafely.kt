package coroutine

/** Runs [block]; an exception in it is printed and goes no further. */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
