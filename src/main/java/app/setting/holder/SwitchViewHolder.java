/*
 * RecyclerView holder for a settings switch row that keeps its generated binding, with a nested
 * lookup table giving each ItemType constant a switch case number.
 */
package app.setting.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewSettingsSwitchBinding;
import com.telvatro.phoneclean.ui.app.setting.adapter.data.ItemType;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {

    public final ItemViewSettingsSwitchBinding binding;

    public SwitchViewHolder(ItemViewSettingsSwitchBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Numbers the reminder types 1..n for the switch in the click handler. */
    public static final class ItemTypeMapping {
        /**
         * Indexed by ordinal, so a lookup is table[type.ordinal()] and never needs a search over
         * the constants.
         */
        public static final int[] $SwitchMap$com$telvatro$phoneclean$ui$app$setting$adapter$data$ItemType;

        static {
            ItemType[] types = ItemType.values();
            // Sized from values(), so every declared constant's ordinal is a valid index and no
            // entry is left zero.
            $SwitchMap$com$telvatro$phoneclean$ui$app$setting$adapter$data$ItemType = new int[types.length];
            for (ItemType type : types) {
                // Ordinal 0 stores 1 and ordinal 2 stores 3, so a case number is always one more
                // than its ordinal.
                $SwitchMap$com$telvatro$phoneclean$ui$app$setting$adapter$data$ItemType[type.ordinal()] = type.ordinal() + 1;
            }
        }
    }
}
