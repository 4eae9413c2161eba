package models

/** An installed app of the uninstall list and the bytes it takes. */
data class HeaderItem(val packageName: String, val size: Long)
