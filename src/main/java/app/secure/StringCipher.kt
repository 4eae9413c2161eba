/*
 * A Kotlin object whose static decrypt returns ReflectHelper's decoding of text.
 */
package app.secure

import app.strings.ReflectHelper

object StringCipher {
    @JvmStatic
    fun decrypt(text: String, key: String): String = ReflectHelper.decodeString(text)
}
