package config

import app.strings.ReflectHelper

/** Keys of the encrypted policy links shown on the About page. */
object Keys {
    @JvmField
    val privacyKey: String = ReflectHelper.decodeString("")

    @JvmField
    val termsKey: String = ReflectHelper.decodeString("")
}
