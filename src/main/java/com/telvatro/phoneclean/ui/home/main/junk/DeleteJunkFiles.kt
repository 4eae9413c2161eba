package com.telvatro.phoneclean.ui.home.main.junk

import com.telvatro.phoneclean.utils.FileCompat
import rb6nMtBBBcvbQYxMBN.BbBsTwMcvnGkn_2
import rb6nMtBBBcvbQYxMBN.BnETsvQZG_2

/**
 * Deletes junk files
 */
internal suspend fun BbBsTwMcvnGkn_2.deleteJunkFiles(activity: JunkPageActivity) {
    val iterator = activity.junkAdapter?.items?.iterator() ?: return
    // Stops as soon as the scope is no longer active
    while (BnETsvQZG_2.sYMYNjZsjrNBYEcTsvs6(this) && iterator.hasNext()) {
        FileCompat(iterator.next().path).delete2()
    }
}
