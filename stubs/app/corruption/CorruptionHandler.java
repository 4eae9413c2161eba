// Stand-in for DataStore's corruption handler in the form the app's Java handler implements (the served interface's suspend form can't rethrow a checked exception from Java).
package app.corruption;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler<T> {
    Object handle(CorruptionException corruptionException) throws CorruptionException;
}
