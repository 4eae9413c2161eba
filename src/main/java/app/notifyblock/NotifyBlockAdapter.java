/*
 * RecyclerView adapter listing apps, each with a switch, built from package names and a blocked
 * list. renew rebuilds the rows and redraws the whole list. Binding fills each row's switch, label
 * and icon from the item's package name and hands switch clicks to the shared listener.
 */
package app.notifyblock;

import analytics.LogReporter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import listener.SwitchListener;
import app.click.SwitchClickListener;
import entity.BlockedAppInfo;
import app.holder.TurnSwitchHolder;
import app.monitor.listener.MultiActionClickListener;

import com.telvatro.phoneclean.data.AppInfoGetter;
import com.telvatro.phoneclean.databinding.ItemViewNotifyBlockBinding;
import com.telvatro.phoneclean.general.ex.ViewKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

public final class NotifyBlockAdapter extends LogReporter {
    /**
     * Rows shown, one per package given to renew. getItemCount reads its size.
     */
    public final ArrayList<BlockedAppInfo> items = new ArrayList<>();
    public final ArrayList<BlockedAppInfo> selected = new ArrayList<>();
    /**
     * Read at bind time, so rows bound before it is set keep a null listener in their switch
     * handler.
     */
    public SwitchListener clickListener;

    public NotifyBlockAdapter() {
        // Passes an empty list to the base. The rows come from items instead.
        super(EmptyList.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        TurnSwitchHolder vh = (TurnSwitchHolder) holder;

        BlockedAppInfo info = items.get(position);
        SwitchListener listener = this.clickListener;

        Objects.requireNonNull(vh);
        // A null entry returns early and leaves the recycled row showing whatever it was last
        // bound to.
        if (info == null) {
            return;
        }
        SwitchCompat switchTurn = vh.binding.switchTurn;
        // The state is set before the click listener is attached, and only user clicks, not
        // setChecked, reach an OnClickListener.
        switchTurn.setChecked(info.checked);
        switchTurn.setOnClickListener(new MultiActionClickListener(info, listener, 3));

        vh.binding.tvAppName.setText(AppInfoGetter.INSTANCE.getAppLabel(vh.itemView.getContext(), info.packageName));

        ViewKt.loadDrawable(vh.binding.imgAppIcon, AppInfoGetter.INSTANCE.getAppIcon(vh.itemView.getContext(), info.packageName));

        vh.itemView.setOnClickListener(new SwitchClickListener(vh, 15));

    }

    /** Lists the given packages, switched on where they are in the blocked list. */
    public final void renew(List<String> blocked, List<String> packageNames) {
        items.clear();
        for (String packageName : packageNames) {
            // contains is a linear search, so each renew costs packages times blocked entries. A
            // package listed twice gives two rows.
            items.add(new BlockedAppInfo(packageName, blocked.contains(packageName)));
        }
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Passing false leaves attaching the row to the RecyclerView.
                ItemViewNotifyBlockBinding binding = ItemViewNotifyBlockBinding.inflate(inflater, parent, false);
                return new TurnSwitchHolder(binding);

    }


}
