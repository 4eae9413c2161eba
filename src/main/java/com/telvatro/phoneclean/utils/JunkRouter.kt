/*
 * Resolves which junk-cleaning activity class to open, using the same empty-src test as
 * ChannelUtils, with every accessor here delegating to one function.
 */
package com.telvatro.phoneclean.utils

import text.StringUtils
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct

class JunkRouter {
    companion object {
        val instance get() = this

        val routeClass: Class<*> get() = getJunkPageClass()

        val pushTargetClass: Class<*> get() = getJunkPageClass()

        fun getTargetClass(): Class<*> = getJunkPageClass()

        fun getTargetActivity(): Class<*> = getJunkPageClass()

        fun getJunkPage(): Class<*> = getJunkPageClass()

        /**
         * An empty src picks NewJunkCleanerAct and any other value picks JunkPageActivity, and the
         * check runs on each call, so a changed config takes effect next time.
         */
        fun getJunkPageClass(): Class<*> {
            return if (StringUtils.isEmpty(ConfigGetter.get().src)) {
                NewJunkCleanerAct::class.java
            } else {
                JunkPageActivity::class.java
            }
        }
    }
}
