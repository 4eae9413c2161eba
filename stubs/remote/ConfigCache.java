// Stand-in for Firebase Remote Config's in-memory config cache (defaults, fetched or activated values).
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import cache.CacheHolder;

public final class ConfigCache {
    public volatile CacheHolder holder;

    public Task<CacheHolder> put(CacheHolder value) {
        holder = value;
        return Tasks.forResult(value);
    }

    public Task<CacheHolder> sYMYNjZsjrNBYEcTsvs6() {
        return Tasks.forResult(holder);
    }
}
