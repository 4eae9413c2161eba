/*
 * Holds two untyped final slots whose meaning depends on the constructor and the method used. The
 * slots can hold a file store with a file name for creating a cache file, two maps picked by a
 * flag, an insert adapter with a fallback insert helper, or two suppliers whose results are
 * combined into a context bundle. Each method casts the slots to the types it needs. The object
 * must therefore be built with matching contents, or the call fails with ClassCastException.
 */
package app.service;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import supplier.Supplier;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class CacheFileProvider implements Supplier {
    public final Object first;
    public final Object second;

    public CacheFileProvider(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public CacheFileProvider(InsertAdapter insertAdapter, InsertHelper insertHelper) {
        app.strings.ReflectHelper.decodeString("");
        app.strings.ReflectHelper.decodeString("");
        this.first = insertAdapter;
        this.second = insertHelper;
    }

    public final File getCacheFile() {
        // This works only when second is a files.FileStore and first is a String, as set through
        // the two-argument Object constructor.
        return ((files.FileStore) this.second).getFile((String) this.first);
    }

    public final Map getMap(boolean z) {
        // A true flag returns second and a false flag returns first; the no-argument constructor
        // makes these two distinct empty HashMaps.
        return (Map) (z ? this.second : this.first);
    }

    public final boolean tryCreateFile() {
        try {
            // createNewFile returns false if the file already exists, so false means either the
            // file already existed or an I/O error occurred.
            return getCacheFile().createNewFile();
        } catch (IOException e) {
            // An I/O failure is logged at level 6 through the shared NetworkGate instance and
            // reported as false, not thrown.
            Scopes.NetworkGate networkGate = Scopes.NetworkGate.INSTANCE;
            app.strings.ReflectHelper.decodeString("");
            networkGate.log(6);
            return false;
        }
    }

    // Inserts the entity; on a matching constraint violation it is written through the helper's statement instead.
    public final void insertWithRetry(Object entity) {
        try {
            ((InsertAdapter) this.first).insert(entity);
        } catch (SQLiteConstraintException e) {
            String message = e.getMessage();
            // A null message skips the fallback and the exception is rethrown.
            if (message != null && kotlin.text.sYMYNjZsjrNBYEcTsvs6_2.QbMbxYGH(message, app.strings.ReflectHelper.decodeString(""), true)) {
                InsertHelper insertHelper = (InsertHelper) this.second;
                // The statement is released in finally, so it goes back to the helper whether bind
                // or execute succeeds or throws.
                db.Statement statement = insertHelper.acquire();
                try {
                    insertHelper.bind(statement, entity);
                    statement.execute();
                    return;
                } finally {
                    insertHelper.release(statement);
                }
            }
            throw e;
        }
    }

    @Override // supplier.Supplier
    public final Object get() {
        // Both suppliers are queried on every call, so each get builds a new bundle.
        return new runtime.ContextBundle((Context) ((Supplier) this.first).get(), (runtime.Settings) ((Supplier) this.second).get());
    }

    public CacheFileProvider() {
        this.first = new HashMap();
        this.second = new HashMap();
    }
}
