/*
 * Wraps a DeviceInfo callback and passes both calls straight to the delegate. After a forwarded
 * store, it also writes a fresh timestamp object into the owner's JSON store, keyed by the file's
 * name.
 */
package com.ironsource.sdk.storage;

import com.ironsource.sdk.model.CodedMessage;
import com.ironsource.sdk.worker.DeviceInfo;

import org.json.JSONObject;

public final class CacheManager$1 implements DeviceInfo {
    public CacheManager owner;
    public DeviceInfo delegate;

    public CacheManager$1(final CacheManager owner, final DeviceInfo delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void storeAndForward(final FileInfo file) {
        this.delegate.storeAndForward(file);
        // This runs only after the delegate returns. Any failure is printed and swallowed, so at
        // worst the timestamp entry is lost.
        try {
            final TimestampJson timestamp = new TimestampJson();
            final JsonFileStore store = this.owner.store;
            final String name = file.getName();
            // Locking the store keeps the read, put and save together, so writers locking the same
            // store cannot overwrite each other's entries.
            synchronized (store) {
                final JSONObject json = store.readJson();
                json.put(name, timestamp);
                store.saveJson(json);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void forwardFailure(final FileInfo file, final CodedMessage codedMessage) {
        this.delegate.forwardFailure(file, codedMessage);
    }
}
