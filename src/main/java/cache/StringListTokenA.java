/*
 * Carries the List-of-String type so Gson can parse the data file.
 */
package cache;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListTokenA extends TypeToken<List<? extends String>> {
}
