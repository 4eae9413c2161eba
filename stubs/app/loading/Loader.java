// Stand-in for a Google transport runtime loader (not in this source): its record source.
package app.loading;

import app.data.Entry;

public final class Loader {
    public Source source;

    public interface Source {
        Object load(Entry entry);
    }
}
