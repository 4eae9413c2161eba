package com.telvatro.phoneclean.ui.home.more.compress

import android.view.View
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage
import com.telvatro.phoneclean.utils.scanfiles.ScanFile

/** Takes the results of the photo scan tasks: fills both tabs and swaps the scan animation for the lists. */
class AppCallback(private val activity: CompressImgPageActivity) : (Map<Any, Any>) -> Unit {
    override fun invoke(results: Map<Any, Any>) {
        val files = ArrayList<ScanFile>()
        val images = ArrayList<CompressImage>()
        results.values.forEach { value ->
            (value as? List<*>)?.forEach {
                when (it) {
                    is ScanFile -> files.add(it)
                    is CompressImage -> images.add(it)
                }
            }
        }
        activity.pagerAdapter?.setData(files, images)
        activity.binding.layoutFileScan.root.visibility = View.GONE
        activity.binding.layoutPhoto.root.visibility = View.VISIBLE
    }
}
