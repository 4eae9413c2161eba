package utils

object ListUtils {
    /** Makes target hold the items of source, in their order. */
    @JvmStatic
    fun <T> replaceAll(target: MutableList<T>, source: List<T>) {
        if (target === source) return
        target.clear()
        target.addAll(source)
    }
}
