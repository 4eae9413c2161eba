/*
 * Chooses between two lazily computed values depending on whether the configured src string is
 * empty.
 */
package com.telvatro.phoneclean.utils

import text.StringUtils
import com.telvatro.phoneclean.data.ConfigGetter

object ChannelUtils {

    fun <T> chooseByChannel(ifNotEmpty: () -> T, ifEmpty: () -> T): T {
        return if (StringUtils.isEmpty(ConfigGetter.get().src)) {
            ifEmpty()
        } else {
            ifNotEmpty()
        }
    }

    /**
     * A non-empty src yields true.
     */
    fun isChannelUser() = chooseByChannel({ true }, { false })
}
