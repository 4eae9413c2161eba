/*
 * default_endpoint returns ReflectHelper.decodeString of text, and instance is a shared object.
 */
package config

import app.strings.ReflectHelper

class Decryptors {
    fun default_endpoint(text: String, key: String): String = ReflectHelper.decodeString(text)

    companion object {
        @JvmField
        val instance = Decryptors()
    }
}
