/*
 * One page of the compression pager, chosen by its position argument. Page 0 binds a
 * PhotoListAdapter of scanned files; any other page binds a PhotoAdapter of compressed images.
 * Both show a three-column grid and use the activity's file action listener. When its view is
 * created, the page pulls the pager adapter's current lists; after that, the pager pushes new
 * lists through refresh. The binding exists only between onCreateView and onDestroyView, so while
 * no view exists, refresh fills the adapters but leaves the empty view alone.
 */
package page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.photos.PhotoAdapter
import com.telvatro.phoneclean.databinding.FragmentPhotoBinding
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage
import photos.PhotoListAdapter

/** One tab of the photo compression page: the photos to compress (0) or the compressed ones (1). */
class PhotoListFragment : Fragment() {

    val listAdapter = PhotoListAdapter()
    var imageAdapter: PhotoAdapter? = null
    private var binding: FragmentPhotoBinding? = null

    /**
     * Missing arguments default to 0, the photos tab.
     */
    val position: Int get() = arguments?.getInt(ARG_POSITION) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPhotoBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // The page must be hosted by CompressImgPageActivity; any other host makes this cast
        // throw.
        val activity = requireActivity() as CompressImgPageActivity
        binding.rvPhoto.layoutManager = GridLayoutManager(requireContext(), 3)
        if (position == 0) {
            listAdapter.listener = activity.getFileActionListener()
            binding.rvPhoto.adapter = listAdapter
        } else {
            // imageAdapter exists only on non-zero pages, so updateItem does nothing on page 0.
            imageAdapter = PhotoAdapter(binding.rvPhoto).also {
                it.listener = activity.getFileActionListener()
                binding.rvPhoto.adapter = it
            }
        }
        // Fills pages created after setData ran, because setData refreshes only pages that already
        // exist.
        activity.pagerAdapter?.let { refresh(it.files, it.images) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the scanned photos or the compressed ones, whichever list this tab holds. */
    fun refresh(files: List<com.telvatro.phoneclean.utils.scanfiles.ScanFile>, images: List<CompressImage>) {
        if (position == 0) {
            listAdapter.items.clear()
            listAdapter.items.addAll(files)
            listAdapter.refreshList()
        } else {
            imageAdapter?.run {
                items.clear()
                items.addAll(images)
                sortItems()
                notifyDataSetChanged()
            }
        }
        // The empty view follows this page's own list: page 1 with no images shows it even when
        // files exist.
        binding?.clEmpty?.isVisible = if (position == 0) files.isEmpty() else images.isEmpty()
    }

    /** Redraws a compressed photo whose "new" mark changed. */
    fun updateItem(image: CompressImage) {
        val adapter = imageAdapter ?: return
        // indexOf relies on CompressImage's equals; an image not in the list is ignored.
        val index = adapter.items.indexOf(image)
        if (index >= 0) {
            adapter.items[index] = image
            adapter.notifyItemChanged(index)
        }
    }

    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int) = PhotoListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
