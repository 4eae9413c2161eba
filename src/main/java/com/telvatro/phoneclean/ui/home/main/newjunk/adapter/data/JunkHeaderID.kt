package com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data

/** The junk groups of the cleaner list; [id] keys a group's header, its children and its scan result. */
enum class JunkHeaderID(@JvmField val id: Int) {
    CACHE(1),
    APK(2),
    TEMP(3),
    LOG(4);

    val value: Int
        get() = id

    companion object {
        /** App caches: read through usage access, so the header asks for it. */
        @JvmField val JUNK_APP = CACHE
        @JvmField val PERMISSION_REQUIRED = CACHE
        @JvmField val HEADER = CACHE
        @JvmField val JUNK_APK = APK
        @JvmField val JUNK_DOC = TEMP
        @JvmField val JUNK_OTHER = LOG
    }
}
