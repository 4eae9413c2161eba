/*
 * RecyclerView adapter that shows one row per entry of a RunningApp list, binding each entry's
 * label and icon and wiring the row's close button. The list is held by reference, so a caller
 * that changes it must notify the adapter before the RecyclerView shows the change.
 */
package app.processlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewRunningAppBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;
import listeners.ClickHandler;

import kotlin.Unit;

public final class RunningAppAdapter extends RecyclerView.Adapter {
    public final List<RunningApp> apps;
    public Function1<? super RunningApp, Unit> onItemClick;

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        RunningApp appInfo = this.apps.get(position);
        ItemViewRunningAppBinding viewBinding = appViewHolder.binding;
        viewBinding.tvAppName.setText(appInfo.name);
        viewBinding.ivApp.setImageDrawable(appInfo.icon);
        // Each bind attaches a new ClickHandler that captures the item at this position, so a
        // recycled row's button refers to the app that row currently shows.
        viewBinding.btnClose.setOnClickListener(new ClickHandler(this, appInfo, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ItemViewRunningAppBinding viewBinding = ItemViewRunningAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(viewBinding);
    }

    public RunningAppAdapter(List<RunningApp> apps) {
        super();
        this.apps = apps;
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewRunningAppBinding binding;

        public AppViewHolder(ItemViewRunningAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
