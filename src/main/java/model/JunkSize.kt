package model

import com.telvatro.phoneclean.utils.scanfiles.ScanFile

/** Size and files one junk group's scan found. */
class JunkSize {
    var size = 0L
    val list = ArrayList<ScanFile>()
    var items: MutableList<ScanFile>
        get() = list
        set(value) {
            list.clear()
            list.addAll(value)
        }
}
