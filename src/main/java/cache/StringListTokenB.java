/*
 * Gives readListFile the List-of-String type that Gson needs for parsing.
 */
package cache;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListTokenB extends TypeToken<List<? extends String>> {
}
