package channel

import com.telvatro.phoneclean.utils.ChannelUtils

// Whether this install came through a channel (Config.src set), refreshed when attribution saves the channel
class ChannelManager {
    var channelUser = false
        private set

    fun refresh() {
        channelUser = ChannelUtils.isChannelUser()
    }

    companion object {
        @JvmField
        val instance = ChannelManager()
    }
}
