/*
 * Does no recovery: it rethrows the CorruptionException it is given, so the failure reaches the
 * caller unchanged.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import app.corruption.CorruptionHandler;

public final class ThrowingCorruptionHandler<T> implements CorruptionHandler<T> {
    @Override
    public final Object handle(CorruptionException corruptionException) throws CorruptionException {
        throw corruptionException;
    }
}
