package com.telvatro.phoneclean.remote.monitor.app

private object IsOpenChannel1 : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
