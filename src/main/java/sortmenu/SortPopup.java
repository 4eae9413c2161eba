/*
 * Shows the SortOption constants as a tappable list in a PopupWindow. The adapter reads the enum
 * directly, so rows follow declaration order DATE, SIZE, NAME. A tap dismisses the window and then
 * hands the option to the listener, which is read at click time and so may be set after
 * construction.
 */
package sortmenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemMenuBinding;
import com.telvatro.phoneclean.databinding.LayoutPopupMenuBinding;

import sort.SortOption;

/** Drop-down menu of the photo sort orders; the chosen one goes to {@link #listener}. */
public final class SortPopup extends PopupWindow {
    /**
     * Null means a tap only closes the menu.
     */
    public Listener listener;

    public interface Listener {
        void onSortSelected(SortOption option);
    }

    public SortPopup(Activity activity) {
        super(activity);
        LayoutPopupMenuBinding binding = LayoutPopupMenuBinding.inflate(LayoutInflater.from(activity));
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter keeps no list of its own; both count and rows come from SortOption.values().
        binding.rvMenu.setAdapter(new MenuAdapter());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the window, or the back
        // key, dismiss it instead of reaching the views beneath.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private final class MenuAdapter extends RecyclerView.Adapter<MenuHolder> {
        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuHolder(ItemMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            // Position equals the enum ordinal, e.g. position 1 is SIZE.
            SortOption option = SortOption.values()[position];
            holder.binding.tvTitle.setText(option.titleRes);
            holder.itemView.setOnClickListener(v -> {
                // The window is dismissed before the callback runs, so anything the listener opens
                // appears after this menu is gone.
                dismiss();
                if (listener != null) {
                    listener.onSortSelected(option);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Three rows, one per SortOption constant.
            return SortOption.values().length;
        }
    }

    private static final class MenuHolder extends RecyclerView.ViewHolder {
        final ItemMenuBinding binding;

        MenuHolder(ItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
