/*
 * Lists installed apps from its own items list, which callers fill in place and must follow with a
 * notify call. Each bind looks up the label and icon through AppInfoGetter, using the package name
 * when no label comes back. The stored size is formatted with the platform Formatter. The
 * uninstall button passes the package name and the row's current adapter position to listener.
 */
package adapters

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.databinding.ItemViewUninstallBinding
import models.HeaderItem

/** The installed apps with their size; the button of a row asks the listener to uninstall it. */
class UninstallAppAdapter : RecyclerView.Adapter<UninstallAppAdapter.Holder>() {
    /**
     * Created once with the adapter and never replaced; callers add to and remove from it
     * directly.
     */
    val items = ArrayList<HeaderItem>()
    var listener: UninstallAppListener? = null

    interface UninstallAppListener {
        fun onItemClick(pkgName: String, index: Int?)
    }

    class Holder(val binding: ItemViewUninstallBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemViewUninstallBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.binding.tvAppName.text = AppInfoGetter.instance.getAppLabel(context, item.packageName) ?: item.packageName
        holder.binding.imgAppIcon.setImageDrawable(AppInfoGetter.instance.getAppIcon(context, item.packageName))
        // item.size is taken as a byte count; the platform sets the units and rounding of the
        // text.
        holder.binding.tvAppInfo.text = Formatter.formatFileSize(context, item.size)
        holder.binding.btnUninstall.setOnClickListener {
            // The position is read at click time, so it follows moves. It is
            // RecyclerView.NO_POSITION (-1) if the row was removed before the click arrives.
            listener?.onItemClick(item.packageName, holder.bindingAdapterPosition)
        }
    }
}
