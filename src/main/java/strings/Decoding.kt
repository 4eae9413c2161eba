package strings

import app.strings.ReflectHelper

/** Hidden-string decoder: hands on to [ReflectHelper.decodeString]. */
fun decodeString(s: String): String = ReflectHelper.decodeString(s)

@JvmName("decodeStringExt")
fun String.decodeString(): String = ReflectHelper.decodeString(this)
