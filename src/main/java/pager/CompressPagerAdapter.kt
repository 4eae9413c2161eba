/*
 * Creates the two page fragments and keeps them, along with the shared lists of scanned files and
 * compressed images they show. setData replaces both lists and refreshes every page created so
 * far. addImage moves an image to the front of the compressed list and refreshes only page 1. page
 * returns null until the fragment for that position has been created.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import listener.FileActionListener
import page.PhotoListFragment

/** The two tabs of the photo compression page and the lists they show. */
class CompressPagerAdapter(
    private val activity: CompressImgPageActivity,
    val listener: FileActionListener
) : FragmentStateAdapter(activity) {

    val fragmentManager: FragmentManager get() = activity.supportFragmentManager
    val files = ArrayList<ScanFile>()
    val images = ArrayList<CompressImage>()
    /**
     * One slot per position; a recreated fragment overwrites its old slot.
     */
    private val pages = arrayOfNulls<PhotoListFragment>(PAGE_COUNT)

    override fun getItemCount() = PAGE_COUNT

    override fun createFragment(position: Int): Fragment =
        PhotoListFragment.newInstance(position).also { pages[position] = it }

    fun page(position: Int): PhotoListFragment? = pages.getOrNull(position)

    fun currentPage(): PhotoListFragment? = page(activity.binding.layoutPhoto.viewPager2.currentItem)

    /** Takes the scan results and shows them on both tabs. */
    fun setData(files: List<ScanFile>, images: List<CompressImage>) {
        this.files.clear()
        this.files.addAll(files)
        this.images.clear()
        this.images.addAll(images)
        pages.forEach { it?.refresh(this.files, this.images) }
    }

    /** Puts a newly compressed photo first on the compressed tab. */
    fun addImage(image: CompressImage) {
        // Removing first stops a listed image from appearing twice: adding b to [a, b] gives [b,
        // a].
        images.remove(image)
        images.add(0, image)
        page(1)?.refresh(files, images)
    }

    companion object {
        const val PAGE_COUNT = 2
    }
}
