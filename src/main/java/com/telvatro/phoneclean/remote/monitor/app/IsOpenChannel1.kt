/*
 * A channel check for channel users that always passes, with no condition.
 */
package com.telvatro.phoneclean.remote.monitor.app

object IsOpenChannel1 : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
