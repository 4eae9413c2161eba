package tasks

import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig

/** Work the global timer repeats every ten minutes: fetch the remote config again. */
class RemoteTasks {
    fun refresh() {
        try {
            PhoneManagerProConfig.instance.fetchRemote()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val instance = RemoteTasks()
    }
}
