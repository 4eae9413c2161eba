/*
 * Shows notification entries in a RecyclerView, one row per NotifyInfo with the app's icon, label,
 * text and post time. Rows come from the items list rather than the empty list given to the
 * superclass; callers fill items, or the same list through dataList, and both getItemCount and
 * onBindViewHolder read it.
 */
package notify.adapter;

import analytics.LogReporter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.data.AppInfoGetter;
import com.telvatro.phoneclean.databinding.ItemViewNotifyMessageBinding;
import com.telvatro.phoneclean.general.ex.ViewKt;
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo;

import holder.NotifyViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

public final class NotifyMessageAdapter extends LogReporter {
    public final ArrayList items = new ArrayList();

    /**
     * An alias of items, not a copy: adding through either reference changes what the adapter
     * shows.
     */
    public final ArrayList dataList = items;

    public NotifyMessageAdapter() {
        // The superclass gets an empty list; the code here counts and binds from items instead.
        super(EmptyList.INSTANCE);
    }

    @Override // analytics.LogReporter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // payloads are ignored, so every bind redraws the whole row.
        NotifyViewHolder notifyViewHolder = (NotifyViewHolder) viewHolder;
        // items is a raw list, so an element that is not a NotifyInfo fails this cast with
        // ClassCastException.
        NotifyInfo notifyInfo = (NotifyInfo) this.items.get(position);
        Objects.requireNonNull(notifyViewHolder);
        // A null entry binds nothing, so a recycled row keeps whatever it showed before.
        if (notifyInfo != null) {
            AppCompatImageView appCompatImageView = notifyViewHolder.binding.imgAppIcon;
            // Icon and label are looked up by package name on every bind rather than stored in
            // NotifyInfo.
            ViewKt.setImage(appCompatImageView, AppInfoGetter.INSTANCE.getAppIcon(notifyViewHolder.itemView.getContext(), notifyInfo.packageName));
            notifyViewHolder.binding.tvAppName.setText(AppInfoGetter.INSTANCE.getAppLabel(notifyViewHolder.itemView.getContext(), notifyInfo.packageName));
            notifyViewHolder.binding.tvText.setText(notifyInfo.text);
            // A postTime of 0 counts as unknown and leaves tvPostTime untouched; otherwise the
            // millisecond timestamp is shown with both date and time in the device's locale.
            if (notifyInfo.postTime != 0) {
                TextView textView = notifyViewHolder.binding.tvPostTime;
                Context context = notifyViewHolder.itemView.getContext();
                long postTime = notifyInfo.postTime;
                textView.setText(DateUtils.formatDateTime(context, postTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
            }
        }
    }

    @Override // analytics.LogReporter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; viewType is
        // ignored since every row uses the same layout.
        ItemViewNotifyMessageBinding binding = ItemViewNotifyMessageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new NotifyViewHolder(binding);
    }

    @Override // analytics.LogReporter
    public final int getItemCount() {
        return this.items.size();
    }
}
