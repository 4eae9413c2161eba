/*
 * Binds the About hub's rows from the list it is given, each showing an icon and a title taken
 * from resources. The adapter itself never calls itemClickListener; on each bind it hands itself,
 * the row's item and the mode number 1 to a SettingsClickListener, which handles the tap.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewHomeAboutBinding;
import com.telvatro.phoneclean.ui.app.setting.adapter.holder.SettingsClickListener;

import java.util.List;

import listener.HomeAboutItemClickListener;
import model.HomeAboutItem;

/** Rows of the About hub; a tap hands the row's settings type to {@link #itemClickListener}. */
public final class HomeAboutAdapter extends RecyclerView.Adapter<HomeAboutAdapter.Holder> {
    /**
     * Held by reference, not copied, so later changes to the caller's list show only after a
     * notify call.
     */
    public final List<HomeAboutItem> items;
    public HomeAboutItemClickListener itemClickListener;

    public HomeAboutAdapter(List<HomeAboutItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemViewHomeAboutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeAboutItem item = items.get(position);
        holder.binding.imgIcon.setImageResource(item.iconRes);
        holder.binding.tvTitle.setText(item.titleRes);
        // A new listener is set on every bind, so a recycled holder always reports the item it now
        // shows. Mode 1 is passed here, while SettingAdapter passes 0 to the same class for its
        // switches.
        holder.itemView.setOnClickListener(new SettingsClickListener(this, item, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemViewHomeAboutBinding binding;

        public Holder(ItemViewHomeAboutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
