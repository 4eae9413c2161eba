// Stand-in for Firebase Remote Config's activate step: moves fetched values to the activated ones.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import cache.CacheHolder;
import remote.FirebaseHolder;

public final class RemoteHolder implements SuccessContinuation<Object, Boolean> {
    private final FirebaseHolder holder;

    public RemoteHolder(FirebaseHolder holder) {
        this.holder = holder;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        CacheHolder fetched = holder.remote.xxBTBnHvb.holder;
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        // Unlike the library, fetch times go unchecked and the fetched values stay after
        // activating.
        holder.remote.activatedCache.put(fetched);
        return Tasks.forResult(true);
    }
}
