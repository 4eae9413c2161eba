/*
 * Ties loader bookkeeping to a lifecycle owner. The constructor fetches a LoaderViewModel from the
 * given ViewModelStore through a static factory, so later calls on the same store get the same
 * instance and the same loader table. Loaders are kept as LoaderLiveData values in an int-keyed
 * sparse array inside that view model. dump reads that array, and onCleared empties it when the
 * store clears the view model. toString identifies the manager by identity hash and the owner's
 * short class tag.
 */
package app.loader;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;
import java.util.Objects;

import app.collection.IntSparseArray;
import app.text.CommonUtils;
import app.text.MiscUtils;
import androidx.core.util.DebugUtils;
import app.strings.StringDecoder;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class LoaderManagerImpl extends LoaderManager {

    /**
     * Only read by toString, which uses it for the class tag.
     */
    @NonNull
    public final LifecycleOwner lifecycleOwner;
    /**
     * Holds the loader table and is shared by every manager built on the same ViewModelStore,
     * because ViewModelProvider returns the stored instance.
     */
    @NonNull
    public final LoaderViewModel viewModel;
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        StringDecoder.decode("");
    }

    public static final class LoaderViewModel extends ViewModel {
        /**
         * Factory handed to ViewModelProvider; the class-only create ignores its argument and
         * builds a new LoaderViewModel, so the unchecked cast relies on LoaderViewModel.class
         * being the requested type.
         */
        public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
            @Override
            @NonNull
            public <T extends ViewModel> T create(@NonNull Class<T> cls) {
                return (T) new LoaderViewModel();
            }

            // The extras-aware variant passes this factory, the class and the extras on to
            // MiscUtils.getViewModel.
            @Override
            public ViewModel create(Class cls, CreationExtras extras) {
                return MiscUtils.getViewModel(this, cls, extras);
            }
        };
        /**
         * Loaders keyed by int id; dump and onCleared read its size, keys and values fields
         * directly instead of going through accessors.
         */
        public IntSparseArray<LoaderLiveData> loaders = new IntSparseArray<>();

        /**
         * Called by the ViewModelStore when it is cleared, and empties the loader table.
         */
        @Override
        public final void onCleared() {
            int size = this.loaders.size;
            if (size > 0) {
                Objects.requireNonNull((LoaderLiveData) this.loaders.values[0]);
                int index = ZERO_INDEX;
                throw null;
            }
            // Nulls each slot below size so the array stops referencing the LiveData objects, then
            // sets size to zero so the table reads as empty.
            Object[] objArr = this.loaders.values;
            for (int i = 0; i < size; i++) {
                objArr[i] = null;
            }
            this.loaders.size = 0;
        }
    }

    /**
     * The store passed in decides which LoaderViewModel instance is used; getInstance passes the
     * owner's own store.
     */
    public LoaderManagerImpl(@NonNull LifecycleOwner lifecycleOwner, @NonNull ViewModelStore store) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = new ViewModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    /**
     * Writes a debug listing: the prefix and a header, then the first loader's key and toString.
     * Detail lines use the prefix plus four spaces, so a two-space prefix gives six.
     */
    @Deprecated
    @Override
    public final void dump(String str, PrintWriter printWriter) {
        if (this.viewModel.loaders.size > 0) {
            printWriter.print(str);
            printWriter.println(StringDecoder.decode(""));
            String str2 = str + "    ";
            if (this.viewModel.loaders.size > 0) {
                LoaderLiveData valueAt = (LoaderLiveData) this.viewModel.loaders.values[0];
                CommonUtils.printPair(printWriter, str, "");
                printWriter.print(this.viewModel.loaders.keys[0]);
                printWriter.print(StringDecoder.decode(""));
                printWriter.println(valueAt.toString());
                printWriter.print(str2);
                printWriter.print(StringDecoder.decode(""));
                printWriter.print(0);
                printWriter.print(StringDecoder.decode(""));
                printWriter.println((Object) null);
                printWriter.print(str2);
                printWriter.print(StringDecoder.decode(""));
                printWriter.println((Object) null);
                throw null;
            }
        }
    }

    /**
     * Builds an identifying string from the manager's identity hash in hex followed by the owner's
     * short class tag, with 128 chars reserved up front.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append(StringDecoder.decode(""));
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(StringDecoder.decode(""));
        DebugUtils.buildShortClassTag(this.lifecycleOwner, sb);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    /**
     * Per-loader LiveData; observeForever and setValue just forward to MutableLiveData.
     */
    public static final class LoaderLiveData<D> extends MutableLiveData<D> {
        @Override
        public final void observeForever(@NonNull Observer<? super D> observer) {
            super.observeForever(observer);
        }

        @Override
        public final void onActive() {
            int index = LoaderManagerImpl.ZERO_INDEX;
            throw null;
        }

        @Override
        public final void onInactive() {
            int index = LoaderManagerImpl.ZERO_INDEX;
            throw null;
        }

        @Override
        public final void setValue(D d) {
            super.setValue(d);
        }

        /**
         * Same layout as the manager's toString: hex identity hash, the number 0, then a class tag
         * built from null.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(64);
            sb.append(StringDecoder.decode(""));
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(StringDecoder.decode(""));
            sb.append(0);
            sb.append(StringDecoder.decode(""));
            DebugUtils.buildShortClassTag(null, sb);
            sb.append(StringDecoder.decode(""));
            return sb.toString();
        }
    }
}
