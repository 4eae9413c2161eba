/*
 * Config.Builder callback that writes the Double captured at construction into the builder's
 * new-accu field.
 */
package com.telvatro.phoneclean.core.ad.impl.manager

import com.telvatro.phoneclean.Config

internal class ACThreeManagerSetAccu1(private val accu: Double) : Function1<Config.Builder, Unit> {
    override fun invoke(builder: Config.Builder) {
        builder.setNewAccu(accu)
    }
}
