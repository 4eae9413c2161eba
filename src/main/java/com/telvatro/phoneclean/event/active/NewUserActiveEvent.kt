/*
 * Reports a new-user activity event only when a config flag is unset, setting that flag before the
 * report so later calls skip it.
 */
package com.telvatro.phoneclean.event.active

import strings.StringDecoder
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics

/**
    一个关于新用户活跃的事件，只上报一次
 */
object NewUserActiveEvent {
    fun log(){
        if( ConfigGetter.get().newUserActiveStatus ) return

        // 更新状态
        ConfigGetter.put {
            // Saving the flag before reporting means a repeated call returns early at the check
            // above.
            this.newUserActiveStatus = true
        }

        // 日志上报
        PhoneManagerProAnalytics.instance.reportInEvent(StringDecoder.decodeString(""))
    }
}
