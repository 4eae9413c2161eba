/*
 * Renders a settings list of three row kinds from one list of objects. IconItem entries become
 * section headers, SettingItem entries become switch rows, and anything else is treated as a
 * NotificationSetting arrow row. The view type from getItemViewType picks the holder in
 * onCreateViewHolder. onBindViewHolder then casts each item by the holder it landed in, so an item
 * of any other class in an arrow row fails with a ClassCastException. Only arrow rows call
 * onNotificationSettingClick; switch taps go to SettingsClickListener and SwitchClickListener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewSettingsArrowBinding;
import com.telvatro.phoneclean.databinding.ItemViewSettingsHeaderBinding;
import com.telvatro.phoneclean.databinding.ItemViewSettingsSwitchBinding;
import com.telvatro.phoneclean.ui.app.setting.adapter.holder.SettingsClickListener;

import java.util.List;

import app.click.SwitchClickListener;
import app.setting.holder.ArrowViewHolder;
import app.setting.holder.HeaderViewHolder;
import app.setting.holder.SwitchViewHolder;
import app.settings.item.IconItem;
import app.settings.item.NotificationSetting;
import app.settings.item.SettingItem;
import listener.OnNotificationSettingClick;

/** Settings list: section titles, reminder switches and the entry of the notification reminders. */
public final class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ArrowViewHolder.VIEW_TYPE serves as the third kind, so it must differ from 1 and 2 or arrow
     * items would get a header or switch holder.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_SWITCH = 2;

    public final List<Object> items;
    public OnNotificationSettingClick onNotificationSettingClick;

    public SettingAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof IconItem) {
            return TYPE_HEADER;
        }
        // This is the fallback kind: any object that is neither an IconItem nor a SettingItem gets
        // the arrow layout.
        return item instanceof SettingItem ? TYPE_SWITCH : ArrowViewHolder.VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(ItemViewSettingsHeaderBinding.inflate(inflater, parent, false));
        }
        if (viewType == TYPE_SWITCH) {
            return new SwitchViewHolder(ItemViewSettingsSwitchBinding.inflate(inflater, parent, false));
        }
        // Reached for ArrowViewHolder.VIEW_TYPE and for any other type number.
        return new ArrowViewHolder(ItemViewSettingsArrowBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The holder class, not the position, decides the cast. For a header, the IconItem's
        // iconRes is passed to setText, so it must name a string resource.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.tvTitle.setText(((IconItem) item).iconRes);
        } else if (holder instanceof SwitchViewHolder) {
            SwitchViewHolder switchHolder = (SwitchViewHolder) holder;
            SettingItem setting = (SettingItem) item;
            switchHolder.binding.imgIcon.setImageResource(setting.iconRes);
            switchHolder.binding.tvTitle.setText(setting.titleRes);
            switchHolder.binding.tvSub.setText(setting.summaryRes);
            // The state is set before the listener is attached. setChecked does not fire an
            // OnClickListener, so binding never counts as a user toggle.
            switchHolder.binding.switchSettings.setChecked(setting.checked);
            // The switch and the rest of the row take different paths. The switch gets
            // SettingsClickListener mode 0 with the item, and the row gets SwitchClickListener
            // mode 2 with only the holder.
            switchHolder.binding.switchSettings.setOnClickListener(new SettingsClickListener(switchHolder, setting, 0));
            switchHolder.itemView.setOnClickListener(new SwitchClickListener(switchHolder, 2));
        } else {
            ArrowViewHolder arrowHolder = (ArrowViewHolder) holder;
            NotificationSetting setting = (NotificationSetting) item;
            arrowHolder.binding.imgIcon.setImageResource(setting.iconRes);
            arrowHolder.binding.tvTitle.setText(setting.titleRes);
            arrowHolder.binding.tvSub.setText(setting.summaryRes);
            // The field is read at click time, so a listener set after binding still gets taps;
            // with none set, the tap does nothing.
            arrowHolder.itemView.setOnClickListener(v -> {
                if (onNotificationSettingClick != null) {
                    onNotificationSettingClick.onClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
