/*
 * Callback that reports the adapter item at the captured position to the listener as unchecked,
 * when a listener is set.
 */
package com.telvatro.phoneclean.ui.home.more.largefile.adapter

import largefile.model.LargeFileItem

internal class LargeFilesAdapterBindData1(
    private val adapter: LargeFilesAdapter,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        adapter.listener?.onItemChecked(adapter.items[position] as LargeFileItem, false)
    }
}
