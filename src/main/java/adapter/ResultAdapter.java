/*
 * Shows two row kinds from one list of plain objects. ResultItem entries become feature rows, and
 * anything else is taken as a package name and shown as a risky-app row. getItemViewType picks the
 * kind by a type test, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * tells the kinds apart again by holder class. A feature row sends its action type to
 * actionHandler. A risk row's uninstall button goes through MultiActionClickListener with a
 * ResultItem built from the package name.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import action.ResultActionListener;
import app.monitor.listener.MultiActionClickListener;

import com.telvatro.phoneclean.data.AppInfoGetter;
import com.telvatro.phoneclean.databinding.ItemViewResultFuncBinding;
import com.telvatro.phoneclean.databinding.ItemViewResultRiskBinding;

import java.util.List;

import results.ResultItem;
import resultview.ResultViewHolder;

/**
 * Rows of the result page: the recommended features (ResultItem) or, after a virus scan, the
 * risky apps (their package names) with an uninstall button.
 */
public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view type numbers are only compared with each other, so any two distinct values work.
     */
    private static final int TYPE_FUNC = 1;
    private static final int TYPE_RISK = 2;

    public final List<Object> items;
    public ResultActionListener actionHandler;

    public ResultAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not a ResultItem, a String included, counts as a risk row; nothing
        // else about the entry is checked.
        return items.get(position) instanceof ResultItem ? TYPE_FUNC : TYPE_RISK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FUNC) {
            return new FuncHolder(ItemViewResultFuncBinding.inflate(inflater, parent, false));
        }
        return new RiskHolder(ItemViewResultRiskBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof FuncHolder) {
            ResultItem result = (ResultItem) item;
            ItemViewResultFuncBinding binding = ((FuncHolder) holder).binding;
            binding.imgIcon.setImageResource(result.iconRes);
            binding.tvTitle.setText(result.titleRes);
            binding.tvSub.setText(result.text);
            binding.tvBtn.setText(result.buttonRes);
            binding.getRoot().setOnClickListener(v -> {
                if (actionHandler != null) actionHandler.onActionSelected(result.actionType);
            });
        } else {
            // String.valueOf turns the entry into the package name; a null entry would become the
            // text "null".
            String packageName = String.valueOf(item);
            ItemViewResultRiskBinding binding = ((RiskHolder) holder).binding;
            AppInfoGetter getter = AppInfoGetter.instance;
            String label = getter.getAppLabel(holder.itemView.getContext(), packageName);
            // Falls back to the raw package name when no label comes back.
            binding.tvTitle.setText(label == null ? packageName : label);
            binding.tvSub.setText(packageName);
            binding.imgIcon.setImageDrawable(getter.getAppIcon(holder.itemView.getContext(), packageName));
            // actionHandler is captured when the row is bound. A handler set later reaches this
            // button only after the row is bound again. The feature row's lambda, by contrast,
            // reads the field at click time.
            binding.btnUninstall.setOnClickListener(new MultiActionClickListener(actionHandler, ResultItem.ofApp(packageName), 1));
        }
    }

    static final class FuncHolder extends RecyclerView.ViewHolder {
        final ItemViewResultFuncBinding binding;

        FuncHolder(ItemViewResultFuncBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class RiskHolder extends ResultViewHolder {
        final ItemViewResultRiskBinding binding;

        RiskHolder(ItemViewResultRiskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
