/*
 * Stateless Config.Builder callback that clears the builder's new-accu field each time it is
 * invoked.
 */
package com.telvatro.phoneclean.core.ad.impl.manager

import com.telvatro.phoneclean.Config

internal object ACThreeManagerResetAccu1 : Function1<Config.Builder, Unit> {
    override fun invoke(builder: Config.Builder) {
        builder.clearNewAccu()
    }
}
