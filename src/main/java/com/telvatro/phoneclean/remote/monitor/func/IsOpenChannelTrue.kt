/*
 * Always answers true, standing in for the real channel query.
 */
package com.telvatro.phoneclean.remote.monitor.func

object IsOpenChannelTrue : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
