/*
 * A config-builder action that copies the server's subSrc; AttrImpl passes it to ConfigGetter.put
 * only when the stored subSrc is blank.
 */
package com.telvatro.phoneclean.event.attr

import com.telvatro.phoneclean.Config
import com.telvatro.phoneclean.event.attr.AttrImpl.ChannelInfo

internal class SaveChannelSubSrcAction(private val info: ChannelInfo) : (Config.Builder) -> Unit {
    override fun invoke(builder: Config.Builder) {
        builder.subSrc = info.subSrc
    }

}
