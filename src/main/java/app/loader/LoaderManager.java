/*
 * Abstract entry point for loader management; getInstance builds a LoaderManagerImpl from one
 * object that is both a lifecycle owner and a view model store owner.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.PrintWriter;

public abstract class LoaderManager {
    /**
     * The bound type lets one argument supply both the lifecycle and the ViewModelStore.
     */
    @NonNull
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(@NonNull T lifecycleOwner) {
        return new LoaderManagerImpl(lifecycleOwner, lifecycleOwner.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String str, PrintWriter printWriter);
}
