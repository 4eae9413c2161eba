package strings

import app.strings.ReflectHelper

/** The hidden-string decoder in the forms its Kotlin callers use: hands on to [ReflectHelper.decodeString]. */
fun decodeString(s: String): String = ReflectHelper.decodeString(s)

@JvmName("decodeStringExt")
fun String.decodeString(): String = ReflectHelper.decodeString(this)
