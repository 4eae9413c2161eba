/*
 * Packs a kind code and three untyped arguments, so one Runnable class can carry many deferred
 * calls, from database work to ad library callbacks and task queuing. run switches on kind, casts
 * the three arguments to the types that branch expects and forwards them. Whoever creates the
 * runnable must pair each kind with arguments of the right types in the right order; otherwise the
 * casts throw ClassCastException when the task runs, not when it is created.
 */
package app.service;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.room.RoomDatabase;

import com.applovin.impl.ge;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.a;
import com.applovin.impl.mediation.d;
import com.applovin.impl.mediation.g;
import com.applovin.impl.sdk.j;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.util.ImageLoader;

import app.task2.QueuedTask;
import scheduling.AdSlot2;
import scheduling.Scheduler;

import java.io.File;
import java.util.List;

// Runs one of several deferred calls, chosen by kind, on the three stored arguments.
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 10 have their own cases; any other value, including negatives, goes to the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes the kind as its last parameter, after the three arguments.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DatabaseHolder holder = (DatabaseHolder) this.first;
                db.AppComponent appComponent = (db.AppComponent) second;
                StatementInfo info = (StatementInfo) this.third;
                // All three arguments are checked for null before any work, so a missing one fails
                // here before finish or the database call runs.
                app.io.Checks.checkNotNull(holder, app.strings.ReflectHelper.decodeString(""));
                app.io.Checks.checkNotNull(appComponent, app.strings.ReflectHelper.decodeString(""));
                app.io.Checks.checkNotNull(info, app.strings.ReflectHelper.decodeString(""));
                RoomDatabase.rnYMwrGh_2 database = holder.database;
                // The component is finished first, then the holder's database is called.
                appComponent.finish();
                database.rZnThwbhzn();
                return;
            case 1:
                DatabaseHolder owner = (DatabaseHolder) this.first;
                String query = (String) second;
                List list = (List) this.third;
                // This case runs the same null checks as case 0 but makes only the database call.
                app.io.Checks.checkNotNull(owner, app.strings.ReflectHelper.decodeString(""));
                app.io.Checks.checkNotNull(query, app.strings.ReflectHelper.decodeString(""));
                app.io.Checks.checkNotNull(list, app.strings.ReflectHelper.decodeString(""));
                owner.database.rZnThwbhzn();
                return;
            case 2:
                // Cases 2 to 4 pass the arguments unchanged to static helpers; case 3 needs an
                // Activity and case 4 a Runnable as the third argument.
                MaxAdViewImpl.rnYMwrGh((MaxAdViewImpl) this.first, (a.a_2) second, (d.b) this.third);
                return;
            case 3:
                g.MZMHnMEr6rnBMxvxMMtx6N((g) this.first, (ge) second, (Activity) this.third);
                return;
            case 4:
                g.QtznbGn6NEvnBYr((g) this.first, (ge) second, (Runnable) this.third);
                return;
            case 5:
                j sdk = (j) this.first;
                ImageViewUtils.HhNEnHBkMQxkvhrYHMMMcEY(sdk, (Bitmap) second, (ImageView) this.third);
                return;
            case 6:
                AdSlot2 adSlot = (AdSlot2) this.first;
                Runnable worker = (Runnable) second;
                Scheduler.Position position = (Scheduler.Position) this.third;
                // The worker and its scheduler position are wrapped in a QueuedTask and handed to
                // the slot's executor, so the work runs on that executor later, not inline.
                adSlot.executor.execute(new QueuedTask(worker, position));
                return;
            case 7:
                AssetDownloader assetDownloader = (AssetDownloader) this.first;
                DownloadRequest downloadRequest = (DownloadRequest) second;
                AssetDownloadListener assetDownloadListener = (AssetDownloadListener) this.third;
                // Cases 7 to 10 forward all three arguments, in stored order, to static helpers of
                // the download, load and tracking classes.
                AssetDownloader.rZnThwbhzn(assetDownloader, downloadRequest, assetDownloadListener);
                return;
            case 8:
                DefaultAdLoader$fetchAdMetadata$1.sYMYNjZsjrNBYEcTsvs6((DefaultAdLoader) this.first, (Throwable) second, (Placement) this.third);
                return;
            case 9:
                MraidJsLoader$downloadJs$1$2.sYMYNjZsjrNBYEcTsvs6((File) this.first, (File) second, (File) this.third);
                return;
            case 10:
                TpatSender.rZnThwbhzn((TpatSender) this.first, (String) second, (String) this.third);
                return;
            default:
                // Here first is the URL string and second is the loader, so this branch uses its
                // own argument order.
                String url = (String) this.first;
                ImageLoader.rZnThwbhzn(url, (ImageLoader) second, (functions.Callback) this.third);
                return;
        }
    }
}
