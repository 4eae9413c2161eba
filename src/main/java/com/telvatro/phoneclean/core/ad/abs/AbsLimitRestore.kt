/*
 * Casts the argument to Config.Builder and clears its limit configuration; other types throw
 * ClassCastException.
 */
package com.telvatro.phoneclean.core.ad.abs

import com.telvatro.phoneclean.Config

internal class AbsLimitRestore : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val builder = p1 as Config.Builder
        builder.clearLimitConfig()
    }
}
