package com.telvatro.phoneclean.ui.home.more.largefile.adapter

internal class LargeFilesAdapterBindData1(
    private val adapter: LargeFilesAdapter,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        adapter.listener?.onItemSelected(adapter.items[position], false)
    }
}
