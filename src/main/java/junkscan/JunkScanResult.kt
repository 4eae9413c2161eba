package junkscan

import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import junk.selection.JunkItem

/** What one junk group's scan found: its total size and its files as list items of the group [headerId]. */
class JunkScanResult(val headerId: Int) {
    var size = 0L
    var items: List<JunkItem> = ArrayList()

    val files: List<JunkItem>
        get() = items

    fun addFiles(files: List<ScanFile>) {
        items = items + files.map { JunkItem(it, headerId) }
    }
}
